/*
 * Fetches a page of goods: the constructor stores a search text, a type code and snake_case paging
 * values, and build() sends a GET to API_PRODUCT_LIST, reading the reply as a ListResponse of
 * ProductEntity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.ProductEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import unnamed.ListResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取商品列表
 */
public class GetProductApi extends BaseRequest<ListResponse<ProductEntity>> {

    @FieldFlags
    private String text;

    @FieldFlags
    private int type;

    /**
     * The fields here are snake_case, unlike pageNum in GetCheckInCardFeelingApi; keep each
     * spelling as it is.
     */
    @FieldFlags
    private int page_num;

    @FieldFlags
    private int page_size;

    public GetProductApi(String text, int type, int page_num, int page_size) {
        this.text = text;
        this.type = type;
        this.page_num = page_num;
        this.page_size = page_size;
    }

    @Override
    public Flowable<ListResponse<ProductEntity>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Community.API_PRODUCT_LIST), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<ProductEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
