/*
 * Fetches the privacy policy text from v1/agreement/policy/content with a GET and returns it as a
 * String inside an ObjectResponse.
 */
package com.zenvelix.mine.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 隐私政策
 */
public class ProtocolPrivacyApi extends BaseRequest<ObjectResponse<String>> {


    @Override
    public Flowable<ObjectResponse<String>> build() {
        // No fields are declared, so the query holds only what getRequestMap() provides.
        return createApi(Api.class).of(getUrl("v1/agreement/policy/content"),
                getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<String>> of(@Url String url,
                                            @QueryMap Map<String, Object> paramMap);
    }
}
