/*
 * Posts a register id to common/data/register-id as a JSON body. The class holds the id from its
 * constructor and a platform_type of 2 set at declaration.
 */
package com.cynolio.relx.relx.bean.api;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 上传 register_id
 */
public class UploadRegisterIdApi extends BaseRequest<ObjectResponse<Object>> {

    @FieldFlags
    private String register_id;
    /**
     * Initialized at the field, so it is already 2 when the constructor body runs, and the single
     * constructor never changes it.
     */
    @FieldFlags
    private int platform_type =2;

    public UploadRegisterIdApi(String register_id) {
        this.register_id = register_id;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(Api.class).of(getUrl("common/data/register-id"), getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url , @Body RequestBody body);
    }
}
