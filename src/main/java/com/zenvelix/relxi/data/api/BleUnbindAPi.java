/*
 * Request that unbinds a device using a code. The constructor stores the mac address and code and
 * sets type to the string 7. build() posts the JSON body to the unbind path.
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

public class BleUnbindAPi extends BaseRequest<ObjectResponse<Object>> {
    @FieldFlags
    private String mac_address;//连接成功的蓝牙mac地址
    @FieldFlags
    private String type;        //蓝牙取消绑定的类型(传7)
    @FieldFlags
    private String code;

    public BleUnbindAPi(String mac, String address, String code) {
        this.code = code;
        this.mac_address = mac;
        // Set in the constructor with no setter, so callers cannot choose another unbind type
        // through this class.
        this.type = "7";
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.Relxi.BLUETOOTH_UNBIND),getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @Body RequestBody body);
    }
}
