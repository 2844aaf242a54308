/*
 * GETs the user's configured smoke count. The class declares no fields, so only the base request
 * map is sent. The reply is a SmokeNumBean, whose getStatusOn() reads the on/off flag.
 */
package com.zenvelix.relxi.data.api;

import com.zenvelix.relxi.data.SmokeNumBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 查询用户设置的吸烟次数
 */
public class GetSmokeNumApi extends BaseRequest<ObjectResponse<SmokeNumBean>> {
    @Override
    public Flowable<ObjectResponse<SmokeNumBean>> build() {
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.SetSmoke.GET_SMOKE_NUM), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<SmokeNumBean>> of(@Url String url, @QueryMap Map<String, Object> map);
    }
}
