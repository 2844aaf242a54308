/*
 * Fetches a page of all topics grouped by category: the constructor stores page and page_size, and
 * build() sends a GET to API_TOPIC_SORT, reading the reply as a ListResponse of
 * TopicSquareSortEntity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.TopicSquareSortEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import unnamed.ListResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取所有话题列表（按分类展示，按热度降序）
 */
public class GetSortTopicApi extends BaseRequest<ListResponse<TopicSquareSortEntity>> {

    /**
     * Page and size are stored without any range check and are never read in this class.
     */
    @FieldFlags
    private int page;

    @FieldFlags
    private int page_size;

    public GetSortTopicApi(int page, int page_size) {
        this.page = page;
        this.page_size = page_size;
    }

    @Override
    public Flowable<ListResponse<TopicSquareSortEntity>> build() {

        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Topic.API_TOPIC_SORT), getRequestMap());
    }


    public interface Api {
       /**
        * Retrofit rejects a null key or value in this query map.
        */
       @GET
        Flowable<ListResponse<TopicSquareSortEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
