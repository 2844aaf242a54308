/*
 * Posts a caller-supplied JSON string to the v1/user/account/cancel endpoint and exposes the reply
 * as a Flowable of an ObjectResponse carrying a String.
 */
package com.zenvelix.mine.data.api;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 *
 * 类名： LogoffApi
 *
 */
public class LogoffApi extends BaseRequest<ObjectResponse<String>> {

    /**
     * Raw JSON text handed to getJsonBody when build() runs; this class neither inspects nor
     * changes it.
     */
    private String json;

    public LogoffApi(String json) {
        this.json = json;
    }

    @Override
    public Flowable<ObjectResponse<String>> build() {
        return createApi(LogoffApi.Api.class).of(getUrl("v1/user/account/cancel"),getJsonBody(json));
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<String>> of(@Url String url,
                                            @Body RequestBody json);
    }
}
