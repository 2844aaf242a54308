/*
 * Deletes a comment with a form-encoded POST to delete/post_comment, sending the fields from
 * getRequestMap. The result data is an untyped Object.
 */
package com.zenvelix.social.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 删除评论
 */
public class DeletePostCommentApi extends BaseRequest<ObjectResponse<Object>> {

    @FieldFlags
    private String commentId;

    public DeletePostCommentApi(String commentId) {
        this.commentId = commentId;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(DeletePostCommentApi.Api.class).of(getUrl("delete/post_comment"), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @FieldMap Map<String, Object> fieldMap);
    }

}
