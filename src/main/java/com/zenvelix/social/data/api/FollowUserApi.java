/*
 * Sends a follow request for one user as a form-encoded POST to followUser, carrying the fields
 * from getRequestMap. Both stored values, followId and type, are marked @FieldFlags.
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
 * 关注用户
 */
public class FollowUserApi extends BaseRequest<ObjectResponse<Object>> {

    @FieldFlags
    private String followId;

    @FieldFlags
    private int type;

    /**
     * Values for the constructor's type argument.
     */
    public static final int TYPE_OK = 0;
    public static final int TYPE_CANCEL = 1;

    /**
     * Arguments come in the order type, then followId, the reverse of the field order.
     */
    public FollowUserApi(int type, String followId) {
        this.followId = followId;
        this.type = type;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(Api.class).of(getUrl("followUser"), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @FieldMap Map<String, Object> fieldMap);
    }
}
