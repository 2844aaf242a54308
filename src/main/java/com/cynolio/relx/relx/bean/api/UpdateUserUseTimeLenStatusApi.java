package com.cynolio.relx.relx.bean.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class UpdateUserUseTimeLenStatusApi extends BaseRequest<ObjectResponse<Object>> {

    /**
     * The only request field. It is set once in the constructor and never checked for null.
     */
    @FieldFlags
    private String deviceNum;

    public UpdateUserUseTimeLenStatusApi(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        // This map goes out under @FieldMap with @FormUrlEncoded and @POST on the method, unlike the @QueryMap maps used
        // by the @GET requests.
        return createApi(Api.class).of(getUrl("updateUserUseTimeLenStatus"), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @FieldMap Map<String ,Object> map);
    }
}
