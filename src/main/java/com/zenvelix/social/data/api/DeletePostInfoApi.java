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
 * 删除贴子
 */
public class DeletePostInfoApi extends BaseRequest<ObjectResponse<Object>> {

    @FieldFlags
    private String postsId;

    /**
     * postsId is the only declared field, marked FieldFlags; null or empty values pass through
     * unchecked.
     */
    public DeletePostInfoApi(String postsId) {
        this.postsId = postsId;
    }

    @Override
    public awl<ObjectResponse<Object>> build() {
        return createApi(Api.class).of(getUrl("deletePostsInfo"), getRequestMap());
    }

    public interface Api {
        @bos
        @bpc
        awl<ObjectResponse<Object>> of(@bpm String url, @bor Map<String, Object> fieldMap);
    }
}
