/*
 * Fetches the welfare center user data from welfare-center/user/v2 with a GET that carries the
 * inherited request map, and types the reply as WelfareUserBean. An int flag from the constructor,
 * kept in is_first_query, marks whether this is the first query.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.WelfareUserBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取福利中心用户信息
 */public class WelfareUserInfoApi extends BaseRequest<ObjectResponse<WelfareUserBean>> {

    /**
     * 是否首次进入福利中心
     */
    @FieldFlags
    private int is_first_query;


    /**
     * 是否是第一次请求
     * @param is_first
     */
    public WelfareUserInfoApi(int is_first) {
        // The int is stored as passed, with no check that it is 0 or 1.
        this.is_first_query = is_first;
    }

    @Override
    public Flowable<ObjectResponse<WelfareUserBean>> build() {
        // Uses the "/v2" path and sends is_first_query through the request map under @GET.
        return createApi(Api.class).of(getUrl("welfare-center/user/v2"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<WelfareUserBean>> of(@Url String url, @QueryMap Map<String, Object> map);
    }
}
