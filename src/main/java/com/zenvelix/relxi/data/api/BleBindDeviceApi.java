/*
 * Request reporting a device connection to the server. The constructor stores the mac address and
 * address and sets a fixed product name. build() posts the request's JSON body to the connect
 * path.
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

public class BleBindDeviceApi extends BaseRequest<ObjectResponse<Object>> {

    @FieldFlags
    private String macAddress;//连接成功的蓝牙mac地址
    @FieldFlags
    private String product;     //产品名(传 RELX i)
    @FieldFlags
    private String address;

    public BleBindDeviceApi(String macAddress,String address) {
        this.macAddress = macAddress;
        this.address = address;
        // Hard-coded, so every instance reports the same product name whatever device was
        // connected.
        this.product = "RELX i";
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.Relxi.URL_CONNECT_BLUETOOTH),getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @Body RequestBody body);
    }
}
