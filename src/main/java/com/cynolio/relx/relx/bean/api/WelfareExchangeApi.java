/*
 * Fetches the limited-time exchange list from welfare-center/limited-time-exchange with a GET that
 * carries the inherited request map as query parameters, and types the reply as
 * WelfareExchangeBean. The class declares no request fields of its own.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.WelfareExchangeBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取限时兑换列表
 */
public class WelfareExchangeApi extends BaseRequest<ObjectResponse<WelfareExchangeBean>> {

    @Override
    public Flowable<ObjectResponse<WelfareExchangeBean>> build() {
        // Sends only the request map under @GET, with no request fields of its own.
        return createApi(Api.class).of(getUrl("welfare-center/limited-time-exchange"),getRequestMap());
    }

    public interface Api{
        @GET
        Flowable<ObjectResponse<WelfareExchangeBean>> of(@Url String url, @QueryMap Map<String,Object> map);
    }
}
