package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.GetHomePageIntegralBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpi;
import unnamed.bpm;

/**
 * Uses the implicit no-arg constructor and declares no fields. The path is
 * IntegralGrade.GET_HOME_PAGE_INTEGRAL.
 */
public class GetHomePageIntegralApi extends BaseRequest<ObjectResponse<GetHomePageIntegralBean>> {

    public interface Api{
        @bot
        awl<ObjectResponse<GetHomePageIntegralBean>> of(@bpm String url, @bpi Map<String, Object> params);
    }

    @Override
    public awl<ObjectResponse<GetHomePageIntegralBean>> build() {
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.IntegralGrade.GET_HOME_PAGE_INTEGRAL),getRequestMap());
    }
}
