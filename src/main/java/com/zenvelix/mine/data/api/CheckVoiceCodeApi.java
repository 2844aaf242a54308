/*
 * Verifies a voice verification code by posting a caller-supplied JSON string to the voice-code
 * check path; the reply carries a Boolean payload.
 */
package com.zenvelix.mine.data.api;

import unnamed.ApiResponse;
import retrofit2.http.Body;
import unnamed.BaseRequest;
import retrofit2.http.POST;
import okhttp3.RequestBody;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * 校验语音验证码
 */
public class CheckVoiceCodeApi extends BaseRequest<ApiResponse<Boolean>> {

    /**
     * Sent as given on each build; this class adds nothing to it.
     */
    private String requestJson;

    public CheckVoiceCodeApi(String requestJson) {
        this.requestJson = requestJson;
    }

    @Override
    public Flowable<ApiResponse<Boolean>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Certify.URL_CHECK_VOICE_CODE), getJsonBody(requestJson));
    }

    public interface Api {
        @POST
        Flowable<ApiResponse<Boolean>> of(
                @Url String url,
                @Body RequestBody body);
    }
}
