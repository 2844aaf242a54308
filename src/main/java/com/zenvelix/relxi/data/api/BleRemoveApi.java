/*
 * Posts a device-removal request for one mac address. The constructor stores the address, and
 * build() sends the JSON body to the untying path, with an untyped Object payload in the reply.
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

public class BleRemoveApi extends BaseRequest<ObjectResponse<Object>> {
    @FieldFlags
    private String macAddress;


    public BleRemoveApi(String macAddress) {
        this.macAddress = macAddress;
    }


    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.Relxi.URL_BLE_REMOVE), getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @Body RequestBody body);
    }

}
