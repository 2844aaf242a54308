package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.CertifyPrepareBean;

import unnamed.ApiResponse;
import unnamed.Body;
import unnamed.BaseRequest;
import unnamed.POST;
import unnamed.RequestBody;
import unnamed.Url;
import unnamed.awl;

/**
 * 实名认证 - 准备工作
 */
public class CertifyPrepareApi extends BaseRequest<ApiResponse<CertifyPrepareBean>> {

    /**
     * Raw JSON text from the caller, posted as the body of the prepare step.
     */
    private String json;

    public CertifyPrepareApi(String json) {
        this.json = json;
    }

    @Override
    public awl<ApiResponse<CertifyPrepareBean>> build() {
        // The reply parses as CertifyPrepareBean. The JSON is not checked here before it is sent.
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Certify.URL_VERIFY_PREPARE),
                        getJsonBody(json));
    }

    public interface Api {
        @POST
        awl<ApiResponse<CertifyPrepareBean>> of(
                @Url String url,
                @Body RequestBody body);
    }
}
