/*
 * Asks the server whether a skin can be used by POSTing its id to URL_USER_CHECKED_SKIN. Entity
 * has no fields, so only the ObjectResponse wrapper carries the result.
 */
package com.zenvelix.relxi.data.api;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 用户确认皮肤是否可用
 */
public class PostUserCheckSkinApi extends BaseRequest<ObjectResponse<PostUserCheckSkinApi.Entity>> {

    @FieldFlags
    private String skin_id;

    public PostUserCheckSkinApi(String skinId) {
        this.skin_id = skinId;
    }

    @Override
    public Flowable<ObjectResponse<Entity>> build() {
        // getJsonBody() sends the fields as a JSON request body, not as query parameters.
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.Relxi.URL_USER_CHECKED_SKIN), getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<Entity>> of(@Url String url, @Body RequestBody body);
    }

    /**
     * With no fields declared, Gson drops any data the server returns inside this object.
     */
    public static class Entity {

    }
}
