/*
 * Fetches the user's tasks as a ListResponse of UserTaskBean from the user/task/v2 path.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.UserTaskBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ListResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class GetUserTaskApi extends BaseRequest<ListResponse<UserTaskBean>> {

    public interface Api{
        @GET
        Flowable<ListResponse<UserTaskBean>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    public GetUserTaskApi(){


    }

    @Override
    public Flowable<ListResponse<UserTaskBean>> build() {
        // NewGetUserTaskApi uses the same GET_USER_TASK path but reads the reply as
        // ObjectResponse<DailyTaskWrapBean> instead of a list, so changing the path changes both.
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.IntegralGrade.GET_USER_TASK),getRequestMap());
    }

}
