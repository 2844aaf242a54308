/*
 * Loads one post's details: the constructor stores a post id and a user id, and build sends the
 * base request's parameter map as GET query parameters to "selectPostsInfoById/v2". The reply is a
 * single PostsInfoListBean.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.PostsInfoListBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.GET;
import unnamed.ObjectResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 根据id查询动态详情
 */
public class SelectPostsInfoByIdApi extends BaseRequest<ObjectResponse<PostsInfoListBean>> {

    /**
     * id names the post and userId travels beside it. Both are strings taken in that order, so the
     * compiler won't catch swapped arguments.
     */
    @FieldFlags
    private String id;

    @FieldFlags
    private String userId;

    public SelectPostsInfoByIdApi(String id, String userId) {
        this.id = id;
        this.userId = userId;
    }

    @Override
    public Flowable<ObjectResponse<PostsInfoListBean>> build() {
        return createApi(Api.class).of(getUrl("selectPostsInfoById/v2"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<PostsInfoListBean>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
