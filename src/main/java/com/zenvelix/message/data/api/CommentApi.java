/*
 * A paged GET for CommentBean lists: the constructor stores the page number and page size, and
 * build() sends getRequestMap() as query parameters to the COMMENT path resolved by getUrl.
 */
package com.zenvelix.message.data.api;

import com.zenvelix.message.data.entity.CommentBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ListResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class CommentApi extends BaseRequest<ListResponse<CommentBean>> {

    public interface Api {
        @GET
        Flowable<ListResponse<CommentBean>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    @FieldFlags
    private int page_num;
    @FieldFlags
    private int page_size;

    public CommentApi(int page_num, int page_size) {
        this.page_num = page_num;
        this.page_size = page_size;
    }

    @Override
    public Flowable<ListResponse<CommentBean>> build() {
        // build() only creates the Flowable; with the RxJava adapter, the request runs when it is
        // subscribed.
        return createApi(Api.class).of(getUrl(HttpUrlConstant.Message.COMMENT), getRequestMap());
    }
}
