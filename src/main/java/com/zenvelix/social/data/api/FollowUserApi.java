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
 * 关注用户
 */
public class FollowUserApi extends BaseRequest<ObjectResponse<Object>> {

    @FieldFlags
    private String followId;

    @FieldFlags
    private int type;

    /**
     * Values for type. The constructor does not check that type is one of them.
     */
    public static final int TYPE_OK = 0;
    public static final int TYPE_CANCEL = 1;

    public FollowUserApi(int type, String followId) {
        this.followId = followId;
        this.type = type;
    }

    @Override
    public awl<ObjectResponse<Object>> build() {
        return createApi(Api.class).of(getUrl("followUser"), getRequestMap());
    }

    public interface Api {
        @bos
        @bpc
        awl<ObjectResponse<Object>> of(@bpm String url, @bor Map<String, Object> fieldMap);
    }
}
