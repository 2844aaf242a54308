/*
 * Fetches the taste distribution for one time dimension. The int type is stored, and build() sends
 * the request map as query parameters in a GET to the flavour summary path, returning a
 * FlavourDistributeBean.
 */
package com.zenvelix.relxi.data.api;

import com.zenvelix.relxi.data.FlavourDistributeBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 口味分布占比
 */
public class FlavourDistributeApi extends BaseRequest<ObjectResponse<FlavourDistributeBean>> {

    /**
     * 抽吸时间维度
     */
    @FieldFlags
    private int type;

    /**
     * No range check here; any int is sent as given.
     */
    public FlavourDistributeApi(int type) {
        this.type = type;
    }

    @Override
    public Flowable<ObjectResponse<FlavourDistributeBean>> build() {
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.FlavourDistribute.URL_FLAVOUR),getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<FlavourDistributeBean>> of(@Url String url, @QueryMap Map<String,Object> map);
    }
}
