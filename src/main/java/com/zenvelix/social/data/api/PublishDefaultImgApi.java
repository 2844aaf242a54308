package com.zenvelix.social.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

// 发布默认图API

public class PublishDefaultImgApi extends BaseRequest<ObjectResponse<String>> {


    /**
     * The payload is typed as a plain String, not an entity, and there are no request fields.
     */
    @Override
    public Flowable<ObjectResponse<String>> build() {
        return createApi(Api.class).of(getUrl("community/posts/defaultImg"), getRequestMap());
    }

    public interface Api {
        @GET()
        Flowable<ObjectResponse<String>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
