package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.CommunityPostBeanEntity;
import com.zenvelix.social.data.entity.InsertPostsInfoBean;

import unnamed.BaseRequest;
import unnamed.GsonUtils;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.biy;
import unnamed.boo;
import unnamed.boy;
import unnamed.bpc;
import unnamed.bpm;

/**
 * 发表一篇贴子接口
 */
public class CommunityPostsApi extends BaseRequest<ObjectResponse<CommunityPostBeanEntity>> {

    private InsertPostsInfoBean insertPostsInfoBean;

    public CommunityPostsApi(InsertPostsInfoBean insertPostsInfoBean) {
        this.insertPostsInfoBean = insertPostsInfoBean;
    }

    @Override
    public awl<ObjectResponse<CommunityPostBeanEntity>> build() {
        // The bean is serialised at build time, so edits made to it between construction and build
        // are sent.
        return createApi(Api.class).of(getUrl("v3/community/posts"), getJsonBody(GsonUtils.toJson(insertPostsInfoBean)));
    }

    public interface Api {
        /**
         * Connect, read and write timeouts are each set to 30000 for this post upload.
         */
        @boy(a = {"CONNECT_TIMEOUT:30000", "READ_TIMEOUT:30000", "WRITE_TIMEOUT:30000"})
        @bpc
        awl<ObjectResponse<CommunityPostBeanEntity>> of(@bpm String url, @boo biy requestBody);
    }
}
