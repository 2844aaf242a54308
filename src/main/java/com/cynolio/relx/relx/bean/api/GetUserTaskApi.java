package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.UserTaskBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ListResponse;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpi;
import unnamed.bpm;

public class GetUserTaskApi extends BaseRequest<ListResponse<UserTaskBean>> {

    public interface Api{
        @bot
        awl<ListResponse<UserTaskBean>> of(@bpm String url, @bpi Map<String, Object> params);
    }

    public GetUserTaskApi(){


    }

    /**
     * This shares the GET_USER_TASK path with NewGetUserTaskApi. Here the result is a ListResponse
     * of UserTaskBean.
     */
    @Override
    public awl<ListResponse<UserTaskBean>> build() {
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.IntegralGrade.GET_USER_TASK),getRequestMap());
    }

}
