/*
 * Fetches one page of a post's comments: the constructor stores the post id, parent id, user id
 * and paging values, and build() sends a GET to API_GETPOSTCOMMENTLIST. It parses the reply
 * directly as a GenericPageListResp rather than as an ApiResponse.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.GenericPageListResp;
import com.zenvelix.social.data.entity.PostCommentEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取评论列表
 */
public class GetPostCommentListApi extends BaseRequest<GenericPageListResp<PostCommentEntity>> {

    /**
     * All five fields are strings, paging included, and this class never reads them; if a null one
     * reaches the query map, Retrofit rejects it.
     */
    @FieldFlags
    private String postsId;

    @FieldFlags
    private String parentId;

    @FieldFlags
    private String userId;

    @FieldFlags
    private String pageNum;

    @FieldFlags
    private String pageSize;

    public GetPostCommentListApi(String postsId, String parentId, String userId, String pageNum, String pageSize) {
        this.postsId = postsId;
        this.parentId = parentId;
        this.userId = userId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public Flowable<GenericPageListResp<PostCommentEntity>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Community.API_GETPOSTCOMMENTLIST), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericPageListResp<PostCommentEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

}
