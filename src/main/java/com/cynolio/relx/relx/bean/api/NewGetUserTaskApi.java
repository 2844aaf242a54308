/*
 * Fetches task data from the user/task/v2 path, read as a single ObjectResponse<DailyTaskWrapBean>
 * wrapper rather than a list.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.DailyTaskWrapBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class NewGetUserTaskApi extends BaseRequest<ObjectResponse<DailyTaskWrapBean>> {

    public interface Api{
        @GET
        Flowable<ObjectResponse<DailyTaskWrapBean>> of(@Url String url, @QueryMap Map<String, Object> params);
    }



    @Override
    public Flowable<ObjectResponse<DailyTaskWrapBean>> build() {
        // Uses the same path constant as GetUserTaskApi with only the declared response type
        // different, so a change to the path affects both.
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.IntegralGrade.GET_USER_TASK),getRequestMap());
    }

}
