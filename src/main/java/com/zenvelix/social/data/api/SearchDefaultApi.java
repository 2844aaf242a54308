/*
 * Fetches the search box's default word: build sends a GET to "search/default" with the base
 * request's parameter map and reads the reply as a single Entity that holds text.
 */
package com.zenvelix.social.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import retrofit2.http.GET;
import unnamed.ObjectResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 获取默认
 */
public class SearchDefaultApi extends BaseRequest<ObjectResponse<SearchDefaultApi.Entity>> {

    /**
     * Each build call creates the Api proxy through createApi, and getUrl resolves the address at
     * that moment.
     */
    @Override
    public Flowable<ObjectResponse<Entity>> build() {
        return createApi(Api.class).of(getUrl("search/default"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<Entity>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }

    public static class Entity {
        public String text;    //搜索框默认词
    }
}
