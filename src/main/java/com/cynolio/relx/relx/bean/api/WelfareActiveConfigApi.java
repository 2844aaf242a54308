package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.WelfareActiveConfigBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpi;
import unnamed.bpm;

/**
 * 获取活动福利中心-入口以及配置
 */
public class WelfareActiveConfigApi extends BaseRequest<ObjectResponse<WelfareActiveConfigBean>> {

    /**
     * Sends only the request map. No request fields are declared here.
     */
    @Override
    public awl<ObjectResponse<WelfareActiveConfigBean>> build() {
        return createApi(Api.class).of(getUrl("welfare-center/routes"),getRequestMap());
    }

    public interface Api{
        @bot
        awl<ObjectResponse<WelfareActiveConfigBean>> of(@bpm String url, @bpi Map<String,Object> map);
    }
}
