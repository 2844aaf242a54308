/*
 * Fetches the topic square categories: build() sends a GET to API_TOPIC_DISCOVER_CLASSIFY through
 * the inherited getUrl, with no fields of its own, and reads the data as a list of
 * TopicClassifyBean.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.TopicClassifyBean;

import java.util.List;
import java.util.Map;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

//获取话题的分类
public class GetTopicClassifyApi extends BaseRequest<ApiResponse<List<TopicClassifyBean>>> {

    @Override
    public Flowable<ApiResponse<List<TopicClassifyBean>>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Topic.API_TOPIC_DISCOVER_CLASSIFY), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ApiResponse<List<TopicClassifyBean>>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
