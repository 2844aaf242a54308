package com.zenvelix.social.data.api;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * POSTs to "remedy-card/push-state" with the body from getJsonBody() and returns an untyped
 * ObjectResponse. The class declares no fields or constructor of its own.
 */
public class PatchSignTaskPushApi extends BaseRequest<ObjectResponse<Object>> {

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(Api.class).of(getUrl("remedy-card/push-state"), getJsonBody());
    }

    public interface Api {
        @POST()
        Flowable<ObjectResponse<Object>> of(@Url String url, @Body RequestBody body);
    }
}
