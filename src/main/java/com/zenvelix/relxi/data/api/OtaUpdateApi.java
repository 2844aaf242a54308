/*
 * Builds a GET lookup for a device firmware package from the version and MAC address the
 * constructor stores. build passes getRequestMap() as the query map of a Retrofit GET to
 * URL_OTA_UPDATE and returns a Flowable of the wrapped Entity.
 */
package com.zenvelix.relxi.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 查询设备固件的升级包
 */
public class OtaUpdateApi extends BaseRequest<ObjectResponse<OtaUpdateApi.Entity>> {

    /**
     * The version the device reported, as hex text.
     */
    @FieldFlags
    private String version;
    @FieldFlags
    private String mac_address;

    public OtaUpdateApi(String version, String macAddress) {
        this.version = version;
        this.mac_address = macAddress;
    }

    @Override
    public Flowable<ObjectResponse<Entity>> build() {
        // Under Retrofit's RxJava adapter, the Flowable is cold, so no request is sent until it is
        // subscribed.
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.OtaUpdate.URL_OTA_UPDATE), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<Entity>> of(@Url String url, @QueryMap Map<String, Object> map);
    }

    /**
     * url is empty when the device already has the newest firmware.
     */
    public static class Entity {
        /**
         * Gson leaves url null if the key is absent, so check for null as well as empty.
         */
        public String url;
    }
}
