/*
 * Deletes a post with a form-encoded POST to deletePostsInfo, passing the getRequestMap entries as
 * form fields.
 */
package com.zenvelix.social.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 删除贴子
 */
public class DeletePostInfoApi extends BaseRequest<ObjectResponse<Object>> {

    /**
     * The post id from the constructor; it is the only field in this class.
     */
    @FieldFlags
    private String postsId;

    public DeletePostInfoApi(String postsId) {
        this.postsId = postsId;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(Api.class).of(getUrl("deletePostsInfo"), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @FieldMap Map<String, Object> fieldMap);
    }
}
