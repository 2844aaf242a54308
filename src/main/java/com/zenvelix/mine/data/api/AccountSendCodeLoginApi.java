/*
 * Sends the same kind of code request as AccountSendCodeApi but to the logged-in code path,
 * carrying only the phone and business type in @FieldFlags fields. build sends getRequestMap() as
 * the query string and yields a String payload.
 */
package com.zenvelix.mine.data.api;

import java.util.Map;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * 获取验证码 已登录状态
 */
public class AccountSendCodeLoginApi extends BaseRequest<ApiResponse<String>> {

    @FieldFlags
    private String phone;

    @FieldFlags
    private int biz_type;

    public AccountSendCodeLoginApi(String phone, int biz_type) {
        this.phone = phone;
        this.biz_type = biz_type;
    }

    @Override
    public Flowable<ApiResponse<String>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Account.URL_SEND_CODE_LOGIN), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ApiResponse<String>> of(
                @Url String url,
                @QueryMap Map<String, Object> params);
    }
}
