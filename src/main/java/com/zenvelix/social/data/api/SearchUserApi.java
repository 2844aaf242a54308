/*
 * Searches users by text, page by page: the three constructor values are kept as string fields,
 * and build sends the base request's parameter map as GET query parameters to "search/users". The
 * reply is a list of SearchUserEntity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.SearchUserEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.GET;
import unnamed.ListResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 搜索用户
 */
public class SearchUserApi extends BaseRequest<ListResponse<SearchUserEntity>> {

    @FieldFlags
    private String text;

    /**
     * Paging values are strings here, unlike the int paging of the post search. Callers pass
     * values such as "1" and "20", and null can be stored.
     */
    @FieldFlags
    private String page_num;

    @FieldFlags
    private String page_size;

    /**
     * Values are stored unchecked; nothing converts or validates the page strings.
     */
    public SearchUserApi(String text, String page_num, String page_size) {
        this.text = text;
        this.page_num = page_num;
        this.page_size = page_size;
    }

    @Override
    public Flowable<ListResponse<SearchUserEntity>> build() {
        return createApi(Api.class).of(getUrl("search/users"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<SearchUserEntity>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
