/*
 * Logs out with a bare GET to the logout path and yields a response with a String payload. Nothing
 * is stored, so one instance can be built repeatedly.
 */
package com.zenvelix.mine.data.api;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import retrofit2.http.GET;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * 退出登录
 */
public class AccountLogoutApi extends BaseRequest<ApiResponse<String>> {
    @Override
    public Flowable<ApiResponse<String>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Account.URL_LOGOUT));
    }

    public interface Api {
        @GET
        Flowable<ApiResponse<String>> of(@Url String url);
    }
}
