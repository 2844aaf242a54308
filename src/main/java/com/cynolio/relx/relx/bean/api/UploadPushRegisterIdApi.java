package com.cynolio.relx.relx.bean.api;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import unnamed.awl;
import unnamed.biy;
import unnamed.boo;
import unnamed.bpc;
import unnamed.bpm;

public class UploadPushRegisterIdApi extends BaseRequest<ObjectResponse<UploadPushRegisterIdApi.Entity>>{

    /**
     * Package-private, unlike the other request fields. It is set only by the constructor.
     */
    @FieldFlags
    String register_id;
    @FieldFlags
    private int platform_type;

    public UploadPushRegisterIdApi(String id){
        this.register_id=id;
        // Fixed at 2 for every instance. UploadRegisterIdApi uses the same value, so keep the two
        // in step.
        this.platform_type=2;
    }
    @Override
    public awl<ObjectResponse<Entity>> build() {
        return createApi(Api.class).of(getUrl("user/data/sync"),getJsonBody());
    }
    public interface Api {
        @bpc
        awl<ObjectResponse<Entity>> of(@bpm String url , @boo biy body);
    }

    /**
     * Has no fields, so nothing in the response data is read back. Only the call outcome is used.
     */
    public static class  Entity{

    }
}
