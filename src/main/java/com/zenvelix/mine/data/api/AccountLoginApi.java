/*
 * Logs a user in by posting a caller-built JSON string to the login path in
 * HttpUrlConstant.Account and parsing the reply into LoginBean. The instance keeps only that
 * string, so calling build again resends the same payload.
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
 * 登录
 */
public class AccountLoginApi extends BaseRequest<ApiResponse<LoginBean>> {

    /**
     * 绑定手机号
     */
    public static final int GO_TO_BIND = 201;

    /**
     * 账号异常
     */
    public static final int BLACK_LIST = 3004;

    /**
     * Request body text, sent as given; this class neither builds nor checks it.
     */
    private String json;

    public AccountLoginApi(String json) {
        this.json = json;
    }

    @Override
    public Flowable<ApiResponse<LoginBean>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Account.URL_LOGIN), getJsonBody(json));
    }

    public interface Api {
        @POST
        Flowable<ApiResponse<LoginBean>> of(
                @Url String url,
                @Body RequestBody requestBody);
    }
}
