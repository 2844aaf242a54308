/*
 * Loads a page of topic application history: the constructor sets page and page_size, and build
 * sends the base request's parameter map as GET query parameters to
 * "community/topic-square/topics/apply/history". The reply is a list of TopicSquareHistoryEntity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.TopicSquareHistoryEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.GET;
import unnamed.ListResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 话题申请 - 历史记录
 */
public class TopicHistoryApi extends BaseRequest<ListResponse<TopicSquareHistoryEntity>> {

    /**
     * The page number is named page here, not page_num as in the search requests. The constructor
     * stores both values without bounds checks.
     */
    @FieldFlags
    private int page;

    @FieldFlags
    private int page_size;

    public TopicHistoryApi(int page, int page_size) {
        this.page = page;
        this.page_size = page_size;
    }

    @Override
    public Flowable<ListResponse<TopicSquareHistoryEntity>> build() {
        return createApi(Api.class).of(getUrl("community/topic-square/topics/apply/history"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<TopicSquareHistoryEntity>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
