/*
 * Follows or unfollows a user by POSTing a form to the API_FOLLOW_USER path; type and followId are
 * set in the constructor, and build() sends getRequestMap() as form fields.
 */
package com.zenvelix.message.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import retrofit2.http.FieldMap;
import io.reactivex.Flowable;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class FollowUserApi extends BaseRequest<ObjectResponse<Object>> {

    /**
     * Meant for the type argument, but the constructor accepts any int.
     */
    public static final int TYPE_OK = 0;
    public static final int TYPE_CANCEL = 1;

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @FieldMap Map<String, Object> params);
    }

    @FieldFlags
    private String followId;
    @FieldFlags
    private int type;

    /**
     * The argument order is type, then the id.
     */
    public FollowUserApi(int type, String followId) {
        this.followId = followId;
        this.type = type;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(Api.class).of(getUrl(HttpUrlConstant.Message.API_FOLLOW_USER), getRequestMap());
    }
}
