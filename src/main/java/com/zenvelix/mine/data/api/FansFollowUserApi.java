/*
 * Follows or unfollows a user from the fans list by posting a caller-built String map as form
 * fields to the follow path.
 */
package com.zenvelix.mine.data.api;

import java.util.Map;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * 粉丝列表关注接口
 */
public class FansFollowUserApi extends BaseRequest<ApiResponse<String>> {

    /**
     * Unlike most requests here, the parameters come from the caller rather than from
     * getRequestMap(). Their names and values are entirely the caller's choice, and Retrofit
     * rejects any null key or value.
     */
    private Map<String, String> map;

    public FansFollowUserApi(Map<String, String> map) {
        this.map = map;
    }

    @Override
    public Flowable<ApiResponse<String>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Fans.URL_FOLLOW_USER), map);
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<ApiResponse<String>> of(
                @Url String url,
                @FieldMap Map<String, String> params);
    }
}
