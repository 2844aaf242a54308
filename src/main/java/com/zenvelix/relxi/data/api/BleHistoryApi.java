/*
 * Asks whether a mac address has a binding record. build() sends a GET to the history path with
 * the request map as query parameters. The reply's Entity carries a single exist flag.
 */
package com.zenvelix.relxi.data.api;

import java.io.Serializable;
import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 查询蓝牙绑定记录
 */
public class BleHistoryApi extends BaseRequest<ObjectResponse<BleHistoryApi.Entity>> {
    @FieldFlags
    private String mac_address;

    public BleHistoryApi(String mac) {
        this.mac_address = mac;
    }

    @Override
    public Flowable<ObjectResponse<Entity>> build() {
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.Relxi.BLUETOOTH_HISTORY), getRequestMap());
    }


    public interface Api {
        @GET
        Flowable<ObjectResponse<Entity>> of(@Url String url, @QueryMap Map<String, Object> map);
    }

    /**
     * The flag is a primitive, so it reads false rather than null when unset.
     */
    public static class Entity implements Serializable {
        public boolean exist;
    }
}
