/*
 * Fetches the coin center's tab list from a/goods-group with a GET that carries the inherited
 * request map as query parameters, and types the reply as a list of WelfareHiCoinTabBean.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.WelfareHiCoinTabBean;

import java.util.List;
import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取货币中心标签列表
 */
public class WelfareHiCoinTabApi extends BaseRequest<ObjectResponse<List<WelfareHiCoinTabBean>>> {

    @Override
    public Flowable<ObjectResponse<List<WelfareHiCoinTabBean>>> build() {
        return createApi(Api.class).of(getUrl("a/goods-group"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<List<WelfareHiCoinTabBean>>> of(@Url String url, @QueryMap Map<String,Object> map);
    }
}
