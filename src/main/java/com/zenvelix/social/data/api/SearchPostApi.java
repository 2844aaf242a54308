/*
 * Searches posts by text, page by page: the constructor fixes four parameter fields, and build
 * sends the base request's parameter map as GET query parameters to "search/posts". The reply is a
 * list of posts for that page.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.PostsInfoListBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.GET;
import unnamed.ListResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 搜索帖子
 */
public class SearchPostApi extends BaseRequest<ListResponse<PostsInfoListBean>> {

    /**
     * recommend is a free string; the class neither checks it nor gives it a default.
     */
    @FieldFlags
    private String recommend;

    @FieldFlags
    private String text;

    /**
     * The paging fields are primitive ints, so they can't be null; for example, new
     * SearchPostApi(null, "cat", 2, 20) sets page_num to 2 and page_size to 20.
     */
    @FieldFlags
    private int page_num;

    @FieldFlags
    private int page_size;

    /**
     * Arguments are stored as given, with no range check, so a page size of 0 or a negative page
     * number is kept.
     */
    public SearchPostApi(String recommend, String text, int page_num, int page_size) {
        this.recommend = recommend;
        this.text = text;
        this.page_num = page_num;
        this.page_size = page_size;
    }

    @Override
    public Flowable<ListResponse<PostsInfoListBean>> build() {
        return createApi(Api.class).of(getUrl("search/posts"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<PostsInfoListBean>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
