/*
 * Fetches a page of topics within one category: the constructor stores the category id with page
 * and page_size, and build() sends a GET to API_TOPIC_DISCOVER_TOPIC_LIST, reading the data as a
 * list of TopicClassyItemBean.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.TopicClassyItemBean;

import java.util.List;
import java.util.Map;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class GetTopicDataByClassifyApi extends BaseRequest<ApiResponse<List<TopicClassyItemBean>>> {
    /**
     * cateId is stored without a null check, and Retrofit rejects a null value in a query map if
     * one reaches it.
     */
    @FieldFlags
    private String cateId;
    @FieldFlags
    private int page;
    @FieldFlags
    private int page_size;

    public GetTopicDataByClassifyApi(String cateId, int page, int page_size) {
        this.cateId = cateId;
        this.page = page;
        this.page_size = page_size;
    }

    @Override
    public Flowable<ApiResponse<List<TopicClassyItemBean>>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Topic.API_TOPIC_DISCOVER_TOPIC_LIST), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ApiResponse<List<TopicClassyItemBean>>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
