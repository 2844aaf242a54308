/*
 * Fetches the user agreement text from v1/agreement/user/content by GET, returning the content as
 * a String in an ObjectResponse.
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
 * 用户协议
 */
public class ProtocolUserApi extends BaseRequest<ObjectResponse<String>> {


    @Override
    public Flowable<ObjectResponse<String>> build() {
        return createApi(Api.class).of(getUrl("v1/agreement/user/content"),
                getRequestMap());
    }

    /**
     * Same signature as the privacy and merged agreement services; only the path in build() tells
     * them apart.
     */
    public interface Api {
        @GET
        Flowable<ObjectResponse<String>> of(@Url String url,
                                            @QueryMap Map<String, Object> paramMap);
    }

}
