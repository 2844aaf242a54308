package com.zenvelix.social.data.api;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Sends a POST to "remedy-card/exchange-coins" and returns an untyped ObjectResponse. The class
 * declares no fields, so the body is whatever the inherited getJsonBody() produces.
 */
public class PatchSignExchangeApi extends BaseRequest<ObjectResponse<Object>> {

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(Api.class).of(getUrl("remedy-card/exchange-coins"), getJsonBody());
    }

    public interface Api {
        @POST()
        Flowable<ObjectResponse<Object>> of(@Url String url, @Body RequestBody body);
    }
}
