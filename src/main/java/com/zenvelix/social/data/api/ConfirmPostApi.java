package com.zenvelix.social.data.api;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.biy;
import unnamed.boo;
import unnamed.bpc;
import unnamed.bpm;

/**
 * 帖子确认接口
 */
public class ConfirmPostApi extends BaseRequest<ObjectResponse<Object>> {

    private String mJson;

    /**
     * The JSON string is sent unchanged as the body; its format is not checked here.
     */
    public ConfirmPostApi(String json) {
        this.mJson = json;
    }

    @Override
    public awl<ObjectResponse<Object>> build() {
        return createApi(ConfirmPostApi.Api.class).of(getUrl("v3/community/posts/confirm"), getJsonBody(mJson));
    }

    public interface Api {

        @bpc
        awl<ObjectResponse<Object>> of(@bpm String url, @boo biy requestBody);
    }

}
