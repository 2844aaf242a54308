package com.zenvelix.mine.data.api;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.Flowable;
import unnamed.RequestBody;
import unnamed.Body;
import unnamed.POST;
import unnamed.Url;

/**
 *
 * 类名： LogoffApi
 *
 */
public class LogoffApi extends BaseRequest<ObjectResponse<String>> {

    private String json;

    /**
     * Holds the caller's JSON text unchanged; it becomes the request body only when build() runs.
     */
    public LogoffApi(String json) {
        this.json = json;
    }

    @Override
    public Flowable<ObjectResponse<String>> build() {
        // There are no annotated fields here, so the caller's string is the whole body.
        return createApi(LogoffApi.Api.class).of(getUrl("v1/user/account/cancel"),getJsonBody(json));
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<String>> of(@Url String url,
                                            @Body RequestBody json);
    }
}
