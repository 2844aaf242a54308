/*
 * Resets a password by posting a caller-supplied JSON string to the reset path, with the result
 * parsed into ResetPwdBean.
 */
package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.ResetPwdBean;

import unnamed.ApiResponse;
import retrofit2.http.Body;
import unnamed.BaseRequest;
import retrofit2.http.POST;
import okhttp3.RequestBody;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * 重置密码
 */
public class AccountResetApi extends BaseRequest<ApiResponse<ResetPwdBean>> {

    /**
     * Not validated here; whatever the caller passes, including null, goes straight to getJsonBody
     * on each build.
     */
    private String json;

    public AccountResetApi(String json) {
        this.json = json;
    }

    @Override
    public Flowable<ApiResponse<ResetPwdBean>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Account.URL_RESET_PASS_WORD), getJsonBody(json));
    }

    public interface Api {
        @POST
        Flowable<ApiResponse<ResetPwdBean>> of(
                @Url String url,
                @Body RequestBody requestBody);
    }
}
