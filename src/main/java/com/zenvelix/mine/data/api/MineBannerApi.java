/*
 * Fetches the banner list for the personal page with a GET to my-page-banner, passing
 * getRequestMap() as the query, and yields a ListResponse of BannerEntity.
 */
package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.BannerEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ListResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 *
 * @description 个人页banner
 */
public class MineBannerApi extends BaseRequest<ListResponse<BannerEntity>> {

    @Override
    public Flowable<ListResponse<BannerEntity>> build() {
        return createApi(Api.class).of(getUrl("my-page-banner"), getRequestMap());
    }

    public interface Api {

        @GET
        Flowable<ListResponse<BannerEntity>> of(@Url String url,
                                                @QueryMap Map<String, Object> paramMap);
    }
}
