/*
 * Posts a register id to user/data/sync as a JSON body built by getJsonBody, together with
 * platform_type, which the constructor always sets to 2.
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

public class UploadPushRegisterIdApi extends BaseRequest<ObjectResponse<UploadPushRegisterIdApi.Entity>>{

    @FieldFlags
    String register_id;
    @FieldFlags
    private int platform_type;

    /**
     * platform_type is fixed at 2 for every instance, so only the id varies between requests.
     */
    public UploadPushRegisterIdApi(String id){
        this.register_id=id;
        this.platform_type=2;
    }
    @Override
    public Flowable<ObjectResponse<Entity>> build() {
        return createApi(Api.class).of(getUrl("user/data/sync"),getJsonBody());
    }
    public interface Api {
        @POST
        Flowable<ObjectResponse<Entity>> of(@Url String url , @Body RequestBody body);
    }

    /**
     * Has no fields, so whatever data the server returns is not kept in it.
     */
    public static class  Entity{

    }
}
