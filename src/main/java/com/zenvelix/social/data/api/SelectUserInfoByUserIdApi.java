/*
 * Fetches a user's info by user id with a GET to "selectUserInfoByUserId". It sends the base
 * request's parameter map as query parameters and returns one UserInfoByUserIdBean inside an
 * object response.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.UserInfoByUserIdBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.GET;
import unnamed.ObjectResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 通过userid查询用户信息
 */
public class SelectUserInfoByUserIdApi extends BaseRequest<ObjectResponse<UserInfoByUserIdBean>> {


    /**
     * This is the request's only field of its own. The constructor stores it unchecked, and it is
     * named userId, while the "v1/user-info" request names its field id.
     */
    @FieldFlags
    private String userId;

    public SelectUserInfoByUserIdApi(String userId) {
        this.userId = userId;
    }

    @Override
    public Flowable<ObjectResponse<UserInfoByUserIdBean>> build() {
        return createApi(Api.class).of(getUrl("selectUserInfoByUserId"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<UserInfoByUserIdBean>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
