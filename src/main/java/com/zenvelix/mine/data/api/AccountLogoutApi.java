package com.zenvelix.mine.data.api;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import unnamed.GET;
import unnamed.Url;
import unnamed.awl;

/**
 * 退出登录
 */
public class AccountLogoutApi extends BaseRequest<ApiResponse<String>> {
    /**
     * Logout sends no parameters. The request is only a GET to the address that getUrl returns.
     */
    @Override
    public awl<ApiResponse<String>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Account.URL_LOGOUT));
    }

    public interface Api {
        @GET
        awl<ApiResponse<String>> of(@Url String url);
    }
}
