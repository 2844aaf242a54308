/*
 * Publishes a new post. build serializes the InsertPostsInfoBean given to the constructor to JSON
 * with GsonUtils and POSTs it as the body to v3/community/posts. The created post comes back as a
 * CommunityPostBeanEntity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.CommunityPostBeanEntity;
import com.zenvelix.social.data.entity.InsertPostsInfoBean;

import unnamed.BaseRequest;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 发表一篇贴子接口
 */
public class CommunityPostsApi extends BaseRequest<ObjectResponse<CommunityPostBeanEntity>> {

    /**
     * Serialized only when build runs, so edits to this bean made after construction are still
     * sent.
     */
    private InsertPostsInfoBean insertPostsInfoBean;

    public CommunityPostsApi(InsertPostsInfoBean insertPostsInfoBean) {
        this.insertPostsInfoBean = insertPostsInfoBean;
    }

    @Override
    public Flowable<ObjectResponse<CommunityPostBeanEntity>> build() {
        return createApi(Api.class).of(getUrl("v3/community/posts"), getJsonBody(GsonUtils.toJson(insertPostsInfoBean)));
    }

    public interface Api {
        /**
         * Each of the three headers carries 30000 and applies to this call only.
         */
        @Headers({"CONNECT_TIMEOUT:30000", "READ_TIMEOUT:30000", "WRITE_TIMEOUT:30000"})
        @POST
        Flowable<ObjectResponse<CommunityPostBeanEntity>> of(@Url String url, @Body RequestBody requestBody);
    }
}
