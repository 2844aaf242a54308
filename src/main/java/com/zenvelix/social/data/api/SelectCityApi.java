/*
 * Loads the list of selectable cities with a GET to "areas/list", sending the base request's
 * parameter map as query parameters and returning a list of CityEntity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.CityEntity;

import java.util.Map;

import unnamed.BaseRequest;
import retrofit2.http.GET;
import unnamed.ListResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 查询选择城市列表
 */
public class SelectCityApi extends BaseRequest<ListResponse<CityEntity>> {

    /**
     * The class has no fields of its own, so any parameters come only from what the base request
     * puts in the map.
     */
    @Override
    public Flowable<ListResponse<CityEntity>> build() {
        return createApi(Api.class).of(getUrl("areas/list"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<CityEntity>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
