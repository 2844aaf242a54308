/*
 * Loads the personal page function area as a list of MineFunctionWrapBean from a GET to
 * b/my-page/menu, wrapped in an ObjectResponse rather than a ListResponse.
 */
package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.MineFunctionWrapBean;

import java.util.List;
import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 *
 * @description 个人页面功能区
 */
public class MineFunctionsApi extends BaseRequest<ObjectResponse<List<MineFunctionWrapBean>>> {

    @Override
    public Flowable<ObjectResponse<List<MineFunctionWrapBean>>> build() {
        // The class declares no fields of its own, so any query parameters come only from what
        // getRequestMap() supplies.
        return createApi(Api.class).of(getUrl("b/my-page/menu"), getRequestMap());
    }

    public interface Api {

        @GET
        Flowable<ObjectResponse<List<MineFunctionWrapBean>>> of(@Url String url,
                                                                @QueryMap Map<String, Object> paramMap);
    }
}
