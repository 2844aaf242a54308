/*
 * Uploads a registration id with a client type of 2 as a JSON POST to common/data/register-id and
 * keeps the response as a bare Object; it mirrors UploadPushRegisterIdApi but targets a different
 * path.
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
 * 上传注册id
 */
public class UploadRegisterIdApi extends BaseRequest<ObjectResponse<Object>> {

    private @FieldFlags String register_id;
    private @FieldFlags int platform_type;//客户端类型

    public UploadRegisterIdApi(String rid) {
        this.register_id = rid;
        this.platform_type = 2;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        // getJsonBody() takes no argument, so the two annotated fields are not passed here
        // directly.
        return createApi(Api.class).of(getUrl("common/data/register-id"), getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url,
                                            @Body RequestBody jsonStr);
    }
}
