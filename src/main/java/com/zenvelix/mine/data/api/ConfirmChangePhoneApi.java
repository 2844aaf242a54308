/*
 * Submits the new phone number at the end of a phone change by posting a caller-built JSON string
 * to the submit path. The reply carries a Boolean payload.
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
 * 提交更改的手机号
 */
public class ConfirmChangePhoneApi extends BaseRequest<ApiResponse<Boolean>> {

    /**
     * Not parsed or checked here, so the server sees exactly this text.
     */
    private String json;

    public ConfirmChangePhoneApi(String json) {
        this.json = json;
    }

    @Override
    public Flowable<ApiResponse<Boolean>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.User.URL_CONFIRM_CHANGE_PHONE), getJsonBody(json));
    }

    public interface Api {
        @POST
        Flowable<ApiResponse<Boolean>> of(
                @Url String url,
                @Body RequestBody body);
    }
}
