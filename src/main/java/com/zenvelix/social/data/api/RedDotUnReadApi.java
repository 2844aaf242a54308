/*
 * Reads the unread notification count with a GET to "red/dot/unread", passing the base request's
 * parameter map as the query string; the reply is one Entity whose total carries the count.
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
 * describe: 通知 - 未读
 */
public class RedDotUnReadApi extends BaseRequest<ObjectResponse<RedDotUnReadApi.Entity>> {

    @Override
    public Flowable<ObjectResponse<Entity>> build() {
        return createApi(Api.class).of(getUrl("red/dot/unread"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<Entity>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }

    /**
     * total is a primitive int that defaults to 0, so an unset value and a real zero look the same
     * to callers.
     */
    public static class Entity {
        public int total;
    }
}
