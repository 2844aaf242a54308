/*
 * Fetches the user's level and task data from user/level-task with a GET whose query parameters
 * come from the inherited request map, and types the reply as UserGrowingUpBean.
 */
package com.cynolio.relx.relx.bean.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取成长进阶参数
 */
public class UserGrowingUpApi extends BaseRequest<ObjectResponse<UserGrowingUpBean>> {

    @Override
    public Flowable<ObjectResponse<UserGrowingUpBean>> build() {
        return createApi(Api.class).of(getUrl("user/level-task"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<UserGrowingUpBean>> of(@Url String url , @QueryMap Map<String,Object> map);
    }
}
