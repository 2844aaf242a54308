/*
 * GETs the user's current skin using only the base request map and returns it as a UserSkinInfo.
 */
package com.zenvelix.relxi.data.api;

import com.zenvelix.relxi.data.UserSkinInfo;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取用户的默认皮肤
 */
public class GetUserDefaultSkinApi extends BaseRequest<ObjectResponse<UserSkinInfo>> {
    @Override
    public Flowable<ObjectResponse<UserSkinInfo>> build() {
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.Relxi.URL_USER_DEFAULT_SKIN), getRequestMap());
    }


    public interface Api {
        @GET
        Flowable<ObjectResponse<UserSkinInfo>> of(@Url String url, @QueryMap Map<String, Object> map);
    }

    /**
     * Declared with no members; the reply type used by build() is UserSkinInfo.
     */
    public static class Entity {

    }
}
