package com.cynolio.relx.relx.bean.api;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.bpc;
import unnamed.bpm;

/**
 * 上传最后一次登录时间
 */
public class UploadLastLoginTimeApi extends BaseRequest<ObjectResponse<Object>> {

    /**
     * No fields and no body are sent. The call carries only the URL.
     */
    @Override
    public awl<ObjectResponse<Object>> build() {
        return createApi(Api.class).of(getUrl("updateLastLoginTime"));
    }

    public interface Api {
        @bpc
        awl<ObjectResponse<Object>> of(@bpm String url);
    }
}
