/*
 * Fetches search suggestions for a keyword: the constructor stores the keyword, and build() sends
 * a GET to SEARCH_MANAGE_LIST, the search term list path, reading the reply as a ListResponse of
 * InterrelateEntity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.InterrelateEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import unnamed.ListResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 请求搜索关联接口（本地）
 */
public class GetSearchInterrelateApi extends BaseRequest<ListResponse<InterrelateEntity>> {

    /**
     * The keyword is stored as given, with no trimming or null check here.
     */
    @FieldFlags
    private String keyword;

    public GetSearchInterrelateApi(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public Flowable<ListResponse<InterrelateEntity>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Search.SEARCH_MANAGE_LIST), getRequestMap());
    }

    public interface Api {

        @GET
        Flowable<ListResponse<InterrelateEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
