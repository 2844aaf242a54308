package com.zenvelix.mine.data.api;

import unnamed.ApiResponse;
import unnamed.Body;
import unnamed.BaseRequest;
import unnamed.POST;
import unnamed.RequestBody;
import unnamed.Url;
import unnamed.awl;

/**
 * 请求语音验证码
 */
public class GetVoiceCodeApi extends BaseRequest<ApiResponse<Boolean>> {

    /**
     * Raw JSON text from the caller, posted unchanged by this class.
     */
    private String requestJson;

    public GetVoiceCodeApi(String requestJson) {
        this.requestJson = requestJson;
    }

    @Override
    public awl<ApiResponse<Boolean>> build() {
        // The reply is a bare Boolean inside ApiResponse, with no entity class.
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Certify.URL_VOICE_CODE), getJsonBody(requestJson));
    }

    public interface Api {
        @POST
        awl<ApiResponse<Boolean>> of(
                @Url String url,
                @Body RequestBody body);
    }
}
