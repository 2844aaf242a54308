package com.zenvelix.social.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.bor;
import unnamed.bos;
import unnamed.bpc;
import unnamed.bpm;

/**
 * 删除评论
 */
public class DeletePostCommentApi extends BaseRequest<ObjectResponse<Object>> {

    @FieldFlags
    private String commentId;

    /**
     * commentId is the only declared field, marked FieldFlags; null or empty values are passed
     * through unchecked.
     */
    public DeletePostCommentApi(String commentId) {
        this.commentId = commentId;
    }

    @Override
    public awl<ObjectResponse<Object>> build() {
        return createApi(DeletePostCommentApi.Api.class).of(getUrl("delete/post_comment"), getRequestMap());
    }

    public interface Api {
        @bos
        @bpc
        awl<ObjectResponse<Object>> of(@bpm String url, @bor Map<String, Object> fieldMap);
    }

}
