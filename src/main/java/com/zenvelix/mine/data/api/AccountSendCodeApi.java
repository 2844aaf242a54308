/*
 * Requests a verification code by GET to the code path, with the query taken from getRequestMap().
 * The phone, business type, scene, session_id, sig and token passed to the constructor sit in
 * @FieldFlags fields that nothing here reads directly.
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
 * 获取验证码
 */
public class AccountSendCodeApi extends BaseRequest<ApiResponse<String>> {

    @FieldFlags
    private String phone;

    @FieldFlags
    private int biz_type;

    @FieldFlags
    private String scene;

    @FieldFlags
    private String session_id;

    @FieldFlags
    private String sig;

    @FieldFlags
    private String token;

    /**
     * Arguments are stored without checks, so the String ones may be null here, although Retrofit
     * refuses a null value inside a query map.
     */
    public AccountSendCodeApi(String phone, int biz_type, String scene, String session_id, String sig, String token) {
        this.phone = phone;
        this.biz_type = biz_type;
        this.scene = scene;
        this.session_id = session_id;
        this.sig = sig;
        this.token = token;
    }

    @Override
    public Flowable<ApiResponse<String>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Account.URL_SEND_CODE), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ApiResponse<String>> of(
                @Url String url,
                @QueryMap Map<String, Object> params);
    }
}
