/*
 * Posts a caller-built JSON string to the certification-prepare path and parses the reply into
 * CertifyPrepareBean.
 */
package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.CertifyPrepareBean;

import unnamed.ApiResponse;
import retrofit2.http.Body;
import unnamed.BaseRequest;
import retrofit2.http.POST;
import okhttp3.RequestBody;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * 实名认证 - 准备工作
 */
public class CertifyPrepareApi extends BaseRequest<ApiResponse<CertifyPrepareBean>> {

    /**
     * Sent verbatim as the body on every build call, so reusing the instance resends the same
     * payload.
     */
    private String json;

    public CertifyPrepareApi(String json) {
        this.json = json;
    }

    @Override
    public Flowable<ApiResponse<CertifyPrepareBean>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Certify.URL_VERIFY_PREPARE),
                        getJsonBody(json));
    }

    public interface Api {
        @POST
        Flowable<ApiResponse<CertifyPrepareBean>> of(
                @Url String url,
                @Body RequestBody body);
    }
}
