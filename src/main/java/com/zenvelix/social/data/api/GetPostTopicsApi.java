/*
 * Fetches the main topic list: build() sends a GET to API_MAIN_TOPIC through the inherited getUrl,
 * with no fields of its own, and reads the reply as a ListResponse of TopicSquareEntity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.TopicSquareEntity;

import java.util.Map;

import unnamed.BaseRequest;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import unnamed.ListResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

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
