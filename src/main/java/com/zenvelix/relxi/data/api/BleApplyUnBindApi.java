/*
 * Request asking the server to release a device binding. The constructor fills the mac address,
 * address and comma-separated image list, and sets a fixed product name. build() posts the request
 * as a JSON body to the unbind-apply path, resolved through getUrl.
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

public class BleApplyUnBindApi extends BaseRequest<ObjectResponse<Object>> {

    @FieldFlags
    private String mac_address;//连接成功的蓝牙mac地址
    @FieldFlags
    private String product;     //产品名(传 RELX i)
    @FieldFlags
    private String applyImg;    //用逗号分割的蓝牙图片(成对图片)
    @FieldFlags
    private String address;

    public BleApplyUnBindApi(String mac, String address, String bondRequesImgs) {
        this.mac_address = mac;
        this.address = address;

        this.applyImg = bondRequesImgs;
        this.product = "RELX i";
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        // Returns a Flowable from the Retrofit-created Api; the network call happens only once it
        // is subscribed.
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.Relxi.BLUETOOTH_UNBIND_APPLY),getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @Body RequestBody body);
    }
}
