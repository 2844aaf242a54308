/*
 * Sends a like for a post. The constructor stores the post id and a type, and build() posts the
 * request map form-encoded to the give path.
 */
package com.zenvelix.relxi.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class FeelingGiveApi extends BaseRequest<ObjectResponse<Object>> {

    @FieldFlags
    private String postId;
    @FieldFlags
    private String type;

    /**
     * Both values are stored unchecked as strings; nothing here limits which type values are sent.
     */
    public FeelingGiveApi(String id,String type) {
        postId = id;
        this.type = type;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.Relxi.URL_FEELING_GIVE), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @FieldMap Map<String, Object> map);
    }
}
