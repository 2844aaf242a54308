package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.TopicSquareEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.Flowable;
import unnamed.GET;
import unnamed.ListResponse;
import unnamed.QueryMap;
import unnamed.Url;

/**
 * This request uses the ListResponse wrapper rather than ApiResponse of a list; the two wrapper
 * types are not interchangeable.
 */
public class GetPostTopicsApi extends BaseRequest<ListResponse<TopicSquareEntity>> {
    @Override
    public Flowable<ListResponse<TopicSquareEntity>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Topic.API_MAIN_TOPIC), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<TopicSquareEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
