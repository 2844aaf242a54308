/*
 * Fetches a certification SDK token by posting a caller-supplied JSON string to the token path,
 * with the reply parsed into FaceTokenBean.
 */
package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.FaceTokenBean;

import unnamed.ApiResponse;
import retrofit2.http.Body;
import unnamed.BaseRequest;
import retrofit2.http.POST;
import okhttp3.RequestBody;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * 实名认证-获取SDK授权token
 */
public class CertifyTokenApi extends BaseRequest<ApiResponse<FaceTokenBean>> {

    /**
     * Stored as given; build creates a fresh body from it each time it is called.
     */
    private String json;

    public CertifyTokenApi(String json) {
        this.json = json;
    }

    @Override
    public Flowable<ApiResponse<FaceTokenBean>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Certify.URL_GET_TOKEN),
                        getJsonBody(json));
    }

    public interface Api {
        @POST
        Flowable<ApiResponse<FaceTokenBean>> of(
                @Url String url,
                @Body RequestBody body);
    }
}
