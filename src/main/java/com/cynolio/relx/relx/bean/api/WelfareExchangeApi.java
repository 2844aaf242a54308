package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.WelfareExchangeBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpi;
import unnamed.bpm;

/**
 * 获取限时兑换列表
 */
public class WelfareExchangeApi extends BaseRequest<ObjectResponse<WelfareExchangeBean>> {

    @Override
    public awl<ObjectResponse<WelfareExchangeBean>> build() {
        // Sends only the request map under @bot, with no request fields of its own.
        return createApi(Api.class).of(getUrl("welfare-center/limited-time-exchange"),getRequestMap());
    }

    public interface Api{
        @bot
        awl<ObjectResponse<WelfareExchangeBean>> of(@bpm String url, @bpi Map<String,Object> map);
    }
}
