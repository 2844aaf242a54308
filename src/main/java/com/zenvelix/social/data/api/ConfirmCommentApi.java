package com.zenvelix.social.data.api;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.biy;
import unnamed.boo;
import unnamed.bpc;
import unnamed.bpm;

/**
 * 评论确认接口
 */
public class ConfirmCommentApi extends BaseRequest<ObjectResponse<Object>> {

    private String mJson;

    /**
     * The JSON string is sent unchanged as the body; its format is not checked here.
     */
    public ConfirmCommentApi(String json) {
        this.mJson = json;
    }

    @Override
    public awl<ObjectResponse<Object>> build() {
        return createApi(ConfirmCommentApi.Api.class).of(getUrl("community/comment/confirm"), getJsonBody(mJson));
    }

    public interface Api {

        @bpc
        awl<ObjectResponse<Object>> of(@bpm String url, @boo biy requestBody);
    }

}
