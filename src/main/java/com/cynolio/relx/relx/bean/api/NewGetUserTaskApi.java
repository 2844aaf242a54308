package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.DailyTaskWrapBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpi;
import unnamed.bpm;

public class NewGetUserTaskApi extends BaseRequest<ObjectResponse<DailyTaskWrapBean>> {

    public interface Api{
        @bot
        awl<ObjectResponse<DailyTaskWrapBean>> of(@bpm String url, @bpi Map<String, Object> params);
    }



    /**
     * Same path as GetUserTaskApi, but the result here is an ObjectResponse of DailyTaskWrapBean.
     */
    @Override
    public awl<ObjectResponse<DailyTaskWrapBean>> build() {
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.IntegralGrade.GET_USER_TASK),getRequestMap());
    }

}
