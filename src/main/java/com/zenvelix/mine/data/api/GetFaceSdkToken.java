/*
 * Requests a face SDK token for the phone-change flow by POST to the face-token path, with the
 * reply parsed into PhoneCodeBean.
 */
package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.PhoneCodeBean;

import unnamed.ApiResponse;
import retrofit2.http.Body;
import unnamed.BaseRequest;
import retrofit2.http.POST;
import okhttp3.RequestBody;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * 获取人脸Sdk 授权Token
 */
public class GetFaceSdkToken extends BaseRequest<ApiResponse<PhoneCodeBean>> {

    @Override
    public Flowable<ApiResponse<PhoneCodeBean>> build() {
        // Uses the no-argument getJsonBody(). This class has no fields, so the body depends only
        // on inherited BaseRequest behaviour.
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.User.URL_FACE_TOKEN), getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<ApiResponse<PhoneCodeBean>> of(
                @Url String url,
                @Body RequestBody body);
    }
}
