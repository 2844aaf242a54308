/*
 * Fetches one page of topic-square topics with a GET to community/topic-square/page/topics,
 * returning a ListResponse of TopicSquareEntity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.TopicSquareEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import unnamed.ListResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取所有的主题广场
 */
public class GetAllTopicApi extends BaseRequest<ListResponse<TopicSquareEntity>> {

    /**
     * Named page here, while GetCategoryLabelsApi names its page field page_num.
     */
    @FieldFlags
    private int page;

    @FieldFlags
    private int page_size;

    /**
     * Both values are stored unchecked, so a zero or negative page is passed on as given.
     */
    public GetAllTopicApi(int page, int page_size) {
        this.page = page;
        this.page_size = page_size;
    }

    @Override
    public Flowable<ListResponse<TopicSquareEntity>> build() {
        return createApi(GetAllTopicApi.Api.class).of(getUrl("community/topic-square/page/topics"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<TopicSquareEntity>> of(@Url String url, @QueryMap Map<String, Object> request);
    }

}
