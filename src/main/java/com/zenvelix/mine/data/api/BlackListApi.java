/*
 * Checks whether an account is flagged by sending the user id as a GET query to the blacklist
 * path, with the reply parsed into BlackListBean.
 */
package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.BlackListBean;

import java.util.Map;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * 判断账号是否异常
 */
public class BlackListApi extends BaseRequest<ApiResponse<BlackListBean>> {

    /**
     * Package-private, unlike the other request fields, so code in this package can change it
     * after construction and before build.
     */
    @FieldFlags
    String userId;

    public BlackListApi(String userId) {
        this.userId = userId;
    }

    @Override
    public Flowable<ApiResponse<BlackListBean>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Account.URL_BLACK_LIST), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ApiResponse<BlackListBean>> of(
                @Url String url,
                @QueryMap Map<String, Object> requestMap);
    }
}
