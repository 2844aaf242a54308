/*
 * Registers an account by posting a caller-built JSON string to the registration path. The reply
 * is parsed into the same LoginBean type that the login request returns.
 */
package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.LoginBean;

import unnamed.ApiResponse;
import retrofit2.http.Body;
import unnamed.BaseRequest;
import retrofit2.http.POST;
import okhttp3.RequestBody;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * 注册
 */
public class AccountRegisterApi extends BaseRequest<ApiResponse<LoginBean>> {

    /**
     * Held unchanged until build turns it into the request body.
     */
    private String json;

    public AccountRegisterApi(String json) {
        this.json = json;
    }

    @Override
    public Flowable<ApiResponse<LoginBean>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Account.URL_REGISTER), getJsonBody(json));
    }

    public interface Api {
        @POST
        Flowable<ApiResponse<LoginBean>> of(
                @Url String url,
                @Body RequestBody requestBody);
    }
}
