/*
 * Fetches the labels of one label category with a GET to category/labels, returning a ListResponse
 * of PostLabelEntity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.PostLabelEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import unnamed.ListResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 通过分类标签Id获取对应的标签信息
 */
public class GetCategoryLabelsApi extends BaseRequest<ListResponse<PostLabelEntity>> {

    /**
     * The category id is stored as given, so a null id stays null.
     */
    @FieldFlags
    private String label_category_id;

    @FieldFlags
    private int page_num;

    @FieldFlags
    private int page_size;


    /**
     * Paging is fixed to page 1 with a size of 100, so a caller can only request that first page.
     * No constructor accepts other paging values.
     */
    public GetCategoryLabelsApi(String label_category_id) {
        this.label_category_id = label_category_id;
        this.page_num = 1;
        this.page_size = 100;
    }

    @Override
    public Flowable<ListResponse<PostLabelEntity>> build() {
        return createApi(GetCategoryLabelsApi.Api.class).of(getUrl("category/labels"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<PostLabelEntity>> of(@Url String url, @QueryMap Map<String, Object> request);
    }
}
