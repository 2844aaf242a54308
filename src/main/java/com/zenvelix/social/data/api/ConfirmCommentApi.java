/*
 * Confirms a comment by POSTing a JSON string supplied by the caller, unchanged, to
 * community/comment/confirm. The response data is typed only as Object.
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
 * 评论确认接口
 */
public class ConfirmCommentApi extends BaseRequest<ObjectResponse<Object>> {

    /**
     * Already-serialized JSON; this class neither parses nor checks it.
     */
    private String mJson;

    public ConfirmCommentApi(String json) {
        this.mJson = json;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(ConfirmCommentApi.Api.class).of(getUrl("community/comment/confirm"), getJsonBody(mJson));
    }

    public interface Api {

        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @Body RequestBody requestBody);
    }

}
