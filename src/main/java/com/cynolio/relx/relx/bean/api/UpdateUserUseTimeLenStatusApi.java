package com.cynolio.relx.relx.bean.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import unnamed.awl;
import unnamed.bor;
import unnamed.bos;
import unnamed.bpc;
import unnamed.bpm;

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
    public awl<ObjectResponse<Object>> build() {
        // This map goes out under @bor with @bos and @bpc on the method, unlike the @bpi maps used
        // by the @bot requests.
        return createApi(Api.class).of(getUrl("updateUserUseTimeLenStatus"), getRequestMap());
    }

    public interface Api {
        @bos
        @bpc
        awl<ObjectResponse<Object>> of(@bpm String url, @bor Map<String ,Object> map);
    }
}
