/*
 * Sends a GET request to the send-message endpoint, using getRequestMap() as its query parameters,
 * and returns the result as a Flowable of a response whose payload type is left open.
 */
package com.zenvelix.relxi.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 发送验证码（已登录）
 */
public class SendMsgApi extends BaseRequest<ObjectResponse<Object>> {

    /**
     * Set once by the constructor and not changed afterwards.
     */
    @FieldFlags
    private String phone;

    public SendMsgApi(String phone) {
        this.phone = phone;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        // The path is supplied per call through @Url, so Api carries no fixed route.
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.Relxi.URL_SEND_MSG), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<Object>> of(@Url String url, @QueryMap Map<String, Object> map);
    }
}
