/*
 * Turns push notifications on or off by posting a form-encoded request to b/personal/push; the
 * switch value comes from the constructor and the reply body is read as a plain Object.
 */
package com.zenvelix.mine.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 功能描述: 推送开关
 */
public class PushSettingApi extends BaseRequest<ObjectResponse<Object>> {


    /**
     * Held as an int rather than a boolean, and the code sets no range, so whatever number the
     * caller passes is kept.
     */
    private @FieldFlags int isOpen;

    public PushSettingApi(int isOpen) {
        this.isOpen = isOpen;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(Api.class).of(getUrl("b/personal/push"), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url,
                                            @FieldMap Map<String, Object> paramMap);
    }
}
