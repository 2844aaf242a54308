/*
 * Lists the topics of one topic-square category, page by page: the constructor stores the category
 * id with page and page_size, and build sends the base request's parameter map as GET query
 * parameters to "community/topic-square/page/category/topics". The reply is a list of
 * TopicSquareEntity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.TopicSquareEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.GET;
import unnamed.ListResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 话题广场 - 分类明细
 */
public class TopicSortApi extends BaseRequest<ListResponse<TopicSquareEntity>> {

    /**
     * The category filter is a string, and a null value is stored as it is.
     */
    @FieldFlags
    private String labelCategoryId;

    @FieldFlags
    private int page;

    @FieldFlags
    private int page_size;

    /**
     * There is no bounds check, so page and page_size are kept even when they are zero or
     * negative.
     */
    public TopicSortApi(String labelCategoryId, int page, int page_size) {
        this.labelCategoryId = labelCategoryId;
        this.page = page;
        this.page_size = page_size;
    }

    @Override
    public Flowable<ListResponse<TopicSquareEntity>> build() {
        return createApi(Api.class).of(getUrl("community/topic-square/page/category/topics"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<TopicSquareEntity>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
