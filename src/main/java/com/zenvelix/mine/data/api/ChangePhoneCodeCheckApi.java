/*
 * Checks the code sent to the old phone number during a phone change by posting a caller-built
 * JSON string to the change-phone code path. The reply is parsed into PhoneCodeBean.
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
 * 旧手机号 验证码校验
 */
public class ChangePhoneCodeCheckApi extends BaseRequest<ApiResponse<PhoneCodeBean>> {

    /**
     * Passed through untouched to getJsonBody in build.
     */
    private String json;

    public ChangePhoneCodeCheckApi(String json) {
        this.json = json;
    }

    @Override
    public Flowable<ApiResponse<PhoneCodeBean>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.User.URL_CHANGE_PHONE_CODE_CHECK), getJsonBody(json));
    }

    public interface Api {
        @POST
        Flowable<ApiResponse<PhoneCodeBean>> of(
                @Url String url,
                @Body RequestBody body);
    }
}
