package com.zenvelix.mine.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import unnamed.Flowable;
import unnamed.FieldMap;
import unnamed.FormUrlEncoded;
import unnamed.POST;
import unnamed.Url;

/**
 * 功能描述: 推送开关
 */
public class PushSettingApi extends BaseRequest<ObjectResponse<Object>> {


    private @FieldFlags int isOpen;

    /**
     * Any int is accepted as given; no range check happens before it is sent.
     */
    public PushSettingApi(int isOpen) {
        this.isOpen = isOpen;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        // Unlike the GET requests, getRequestMap() here feeds a form-encoded POST.
        return createApi(Api.class).of(getUrl("b/personal/push"), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url,
                                            @FieldMap Map<String, Object> paramMap);
    }
}
