/*
 * Sends the push registration id to user/data/sync as a JSON POST with the client type fixed at 2;
 * the reply is mapped to the empty nested Entity.
 */
package com.zenvelix.mine.data.api;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 功能描述: 推送唯一设备id到服务器
 */
public class UploadPushRegisterIdApi extends BaseRequest<ObjectResponse<UploadPushRegisterIdApi.Entity>> {
    /**
     * Set to 2 by the only constructor, and nothing else in the class changes it.
     */
    private @FieldFlags
    int platform_type;//客户端类型
    /**
     * Package-private; holds whatever id the constructor received, null included.
     */
    @FieldFlags
    String register_id;


    public UploadPushRegisterIdApi(String rid) {
        this.register_id = rid;
        this.platform_type = 2;
    }

    @Override
    public Flowable<ObjectResponse<UploadPushRegisterIdApi.Entity>> build() {
        return createApi(UploadPushRegisterIdApi.Api.class).of(getUrl("user/data/sync"), getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<UploadPushRegisterIdApi.Entity>> of(@Url String url,
                                                                    @Body RequestBody jsonStr);

    }

    /**
     * Has no fields, so any data in the response body is dropped and only the ObjectResponse
     * wrapper is of use.
     */
    public static class Entity {

    }
}
