/*
 * Fetches the welfare center's routes and their configuration from welfare-center/routes with a
 * GET that carries the inherited request map as query parameters, and types the reply as
 * WelfareActiveConfigBean.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.WelfareActiveConfigBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取活动福利中心-入口以及配置
 */
public class WelfareActiveConfigApi extends BaseRequest<ObjectResponse<WelfareActiveConfigBean>> {

    @Override
    public Flowable<ObjectResponse<WelfareActiveConfigBean>> build() {
        return createApi(Api.class).of(getUrl("welfare-center/routes"),getRequestMap());
    }

    public interface Api{
        @GET
        Flowable<ObjectResponse<WelfareActiveConfigBean>> of(@Url String url, @QueryMap Map<String,Object> map);
    }
}
