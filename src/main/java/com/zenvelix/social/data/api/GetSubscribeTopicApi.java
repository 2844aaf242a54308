/*
 * Fetches a page of the topics the user has subscribed to: the constructor stores page and
 * page_size, and build() sends a GET to API_TOPIC_SUBSCRIBE. It reads the reply as a ListResponse
 * of TopicSquareEntity, the same element type as GetPostTopicsApi.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.TopicSquareEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import unnamed.ListResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取已订阅话题接口
 */
public class GetSubscribeTopicApi extends BaseRequest<ListResponse<TopicSquareEntity>> {
    /**
     * These fields are never read in this class, so their use lies in inherited code.
     */
    @FieldFlags
    private int page;

    @FieldFlags
    private int page_size;

    public GetSubscribeTopicApi(int page, int page_size) {
        this.page = page;
        this.page_size = page_size;
    }

    @Override
    public Flowable<ListResponse<TopicSquareEntity>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Topic.API_TOPIC_SUBSCRIBE), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<TopicSquareEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
