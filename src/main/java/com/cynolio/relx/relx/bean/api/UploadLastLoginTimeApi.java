/*
 * Posts to updateLastLoginTime with no parameters. Since the Api method has no @Body, Retrofit
 * sends the POST with an empty body, and the Object result type leaves the payload untyped.
 */
package com.cynolio.relx.relx.bean.api;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 上传最后一次登录时间
 */
public class UploadLastLoginTimeApi extends BaseRequest<ObjectResponse<Object>> {

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(Api.class).of(getUrl("updateLastLoginTime"));
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url);
    }
}
