/*
 * Retrieves the user's medal statistics from b/medal/material-statistics with a GET and returns
 * them as a UserMedalBean.
 */
package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.UserMedalBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取勋章信息
 */
public class UserMedalApi extends BaseRequest<ObjectResponse<UserMedalBean>> {

    @Override
    public Flowable<ObjectResponse<UserMedalBean>> build() {
        // No fields are declared, so the query consists only of what getRequestMap() yields.
        return createApi(Api.class).of(getUrl("b/medal/material-statistics"),
                getRequestMap());
    }

    public interface Api {

        @GET
        Flowable<ObjectResponse<UserMedalBean>> of(@Url String url,
                @QueryMap Map<String, Object> paramMap);
    }
}
