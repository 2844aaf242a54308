/*
 * Fetches the recommended featured users as a list response: build gives a Retrofit-created Api
 * the "community/recommend/featured-users" address from getUrl and the base request's parameter
 * map, which Retrofit sends as GET query parameters.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.FeaturedUserEntity;

import java.util.Map;

import unnamed.BaseRequest;
import retrofit2.http.GET;
import unnamed.ListResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 推荐顶牌用户接口
 */
public class RecommendFeaturedUsesApi extends BaseRequest<ListResponse<FeaturedUserEntity>> {

    /**
     * Only builds the Flowable; with Retrofit's RxJava adapter the call runs when the Flowable is
     * subscribed, once per subscription.
     */
    @Override
    public Flowable<ListResponse<FeaturedUserEntity>> build() {
        return createApi(Api.class).of(getUrl("community/recommend/featured-users"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<FeaturedUserEntity>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
