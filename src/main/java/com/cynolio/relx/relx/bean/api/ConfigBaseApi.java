/*
 * Fetches the app's base configuration as ObjectResponse<ConfigBaseVo> from the v1/config/base
 * path.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.ConfigBaseVo;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class ConfigBaseApi extends BaseRequest<ObjectResponse<ConfigBaseVo>> {

    public interface Api{
        @GET
        Flowable<ObjectResponse<ConfigBaseVo>> of(@Url String url);
    }

    @Override
    public Flowable<ObjectResponse<ConfigBaseVo>> build() {
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.AppBaseConfigUrlConstant.V1_CONFIG_BASE));
    }

}
