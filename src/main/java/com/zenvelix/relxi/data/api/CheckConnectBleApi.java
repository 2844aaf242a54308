/*
 * Asks the server whether a mac address is connected. build() posts the request's JSON body to the
 * check path. The reply's Entity returns a mac address string.
 */
package com.zenvelix.relxi.data.api;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class CheckConnectBleApi extends BaseRequest<ObjectResponse<CheckConnectBleApi.Entity>> {

    /**
     * 蓝牙未连接时部分错误码
     */
    public static final String NO_CONNECT = "500";

    @FieldFlags
    private String macAddress;

    /**
     * Stored as macAddress, while the reply Entity names its field mac_address.
     */
    public CheckConnectBleApi(String mac) {
        this.macAddress = mac;
    }


    @Override
    public Flowable<ObjectResponse<Entity>> build() {
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.Relxi.URL_CHECK_CONNECT_BLUETOOTH), getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<Entity>> of(@Url String url, @Body RequestBody body);
    }

    /**
     * The field has no initializer, so it stays null if the reply omits it.
     */
    public static class Entity {
        public String mac_address;

    }

}
