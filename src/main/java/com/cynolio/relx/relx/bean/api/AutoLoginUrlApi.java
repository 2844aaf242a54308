/*
 * Fetches an auto-login address as a String wrapped in ObjectResponse, for a redirect value given
 * by the caller.
 */
package com.cynolio.relx.relx.bean.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/****
 *      自动登录地址
 */
public class AutoLoginUrlApi extends BaseRequest<ObjectResponse<String>> {

    public interface Api{
        @GET
        Flowable<ObjectResponse<String>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    @FieldFlags
    private String redirect;

    public AutoLoginUrlApi(String redirect){
           this.redirect =    redirect;

    }

    @Override
    public Flowable<ObjectResponse<String>> build() {
        // Retrofit builds a proxy for Api. With @GET plus @Url, the resolved address is used as is
        // and the map entries become query parameters. Nothing is sent until the Flowable is
        // subscribed.
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.WebConfig.AUTO_LOGIN_URL),getRequestMap());
    }

}
