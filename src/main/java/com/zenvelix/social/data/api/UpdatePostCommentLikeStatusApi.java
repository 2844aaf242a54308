/*
 * Likes or unlikes a comment: the constructor stores the comment id and a status string, and build
 * sends the base request's parameter map as GET query parameters to "updatePostCommentLikeStatus".
 * The reply is typed as Object.
 */
package com.zenvelix.social.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.GET;
import unnamed.ObjectResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 点赞或取消点赞
 */
public class UpdatePostCommentLikeStatusApi extends BaseRequest<ObjectResponse<Object>> {

    /**
     * The status values are strings here, "1" to like and "2" to cancel, unlike the int codes of
     * the post status request.
     */
    public static final String STATUS_LIKE = "1";//点赞

    public static final String STATUS_LIKE_CANCEL = "2";//取消点赞


    @FieldFlags
    private String commentId;

    @FieldFlags
    private String status;

    public UpdatePostCommentLikeStatusApi(String commentId, String status) {
        this.commentId = commentId;
        this.status = status;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(Api.class).of(getUrl("updatePostCommentLikeStatus"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<Object>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
