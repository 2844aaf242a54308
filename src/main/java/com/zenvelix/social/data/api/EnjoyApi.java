/*
 * Fetches one page of the user's favorited or liked posts with a GET, returning a ListResponse of
 * PostsInfoListBean.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.PostsInfoListBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import unnamed.ListResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 我收藏或点赞的帖子
 */
public class EnjoyApi extends BaseRequest<ListResponse<PostsInfoListBean>> {

    /**
     * Paging values are stored as given; no range check is made here.
     */
    @FieldFlags
    private int page_no;

    @FieldFlags
    private int page_size;

    private int type;

    public EnjoyApi(int page_no, int page_size, int type) {
        this.page_no = page_no;
        this.page_size = page_size;
        this.type = type;
    }

    @Override
    public Flowable<ListResponse<PostsInfoListBean>> build() {
        // type 0 reads user-center/posts/favorites, and any other value, such as 1, reads
        // user-center/posts/likes.
        return createApi(Api.class).of(getUrl(type == 0 ? "user-center/posts/favorites" : "user-center/posts/likes"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<PostsInfoListBean>> of(@Url String url, @QueryMap Map<String, Object> request);
    }
}
