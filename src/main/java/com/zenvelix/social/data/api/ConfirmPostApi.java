/*
 * Confirms a post by POSTing the caller's JSON string as-is to v3/community/posts/confirm, reading
 * the response data only as Object.
 */
package com.zenvelix.social.data.api;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 帖子确认接口
 */
public class ConfirmPostApi extends BaseRequest<ObjectResponse<Object>> {

    /**
     * Ready-made JSON text, handed straight to getJsonBody without being parsed here.
     */
    private String mJson;

    public ConfirmPostApi(String json) {
        this.mJson = json;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(ConfirmPostApi.Api.class).of(getUrl("v3/community/posts/confirm"), getJsonBody(mJson));
    }

    public interface Api {

        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @Body RequestBody requestBody);
    }

}
