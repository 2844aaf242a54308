/*
 * Sends a GET to the reset-verification path, whose query parameters come from the inherited
 * getRequestMap(). The four constructor arguments are stored in fields tagged @FieldFlags, and
 * nothing in this class reads them directly.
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
 * 重置密码验证手机号
 */
public class AccountResetVerifyCodeApi extends BaseRequest<ApiResponse<String>> {

    @FieldFlags
    private String phone;

    @FieldFlags
    private String code;

    @FieldFlags
    private int type;

    @FieldFlags
    private int ltype;


    public AccountResetVerifyCodeApi(String phone, String code, int type, int ltype) {
        this.phone = phone;
        this.code = code;
        this.type = type;
        this.ltype = ltype;
    }

    @Override
    public Flowable<ApiResponse<String>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Account.URL_RESET_VERIFY), getRequestMap());
    }

    /**
     * Retrofit appends each map entry as a query parameter and rejects a null key or value with an
     * IllegalArgumentException.
     */
    public interface Api {
        @GET
        Flowable<ApiResponse<String>> of(
                @Url String url,
                @QueryMap Map<String, Object> params);
    }
}
