package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.ConfigBaseVo;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpm;

public class ConfigBaseApi extends BaseRequest<ObjectResponse<ConfigBaseVo>> {

    /**
     * This method takes only the url, so build() never calls getRequestMap().
     */
    public interface Api{
        @bot
        awl<ObjectResponse<ConfigBaseVo>> of(@bpm String url);
    }

    @Override
    public awl<ObjectResponse<ConfigBaseVo>> build() {
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.AppBaseConfigUrlConstant.V1_CONFIG_BASE));
    }

}
