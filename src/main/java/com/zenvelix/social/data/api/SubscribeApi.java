/*
 * Reads the user's label subscriptions with a GET to "user-center/posts/label/subscriptions". The
 * class adds no parameters of its own, so the query string is whatever the base request's map
 * holds, and the reply is one SubscribeBean.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.SubscribeBean;

import java.util.Map;

import unnamed.BaseRequest;
import retrofit2.http.GET;
import unnamed.ObjectResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 关注
 */
public class SubscribeApi extends BaseRequest<ObjectResponse<SubscribeBean>> {

    /**
     * Each build call creates a fresh Api proxy and returns a new Flowable.
     */
    @Override
    public Flowable<ObjectResponse<SubscribeBean>> build() {
        return createApi(Api.class).of(getUrl("user-center/posts/label/subscriptions"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<SubscribeBean>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
