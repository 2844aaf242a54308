/*
 * Fetches a screen advert from the screen/advert/random path, read as
 * ObjectResponse<LauncherAdvertEntity>.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.LauncherAdvertEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class LauncherAdvertApi extends BaseRequest<ObjectResponse<LauncherAdvertEntity>> {

    public interface Api {
        @GET
        Flowable<ObjectResponse<LauncherAdvertEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    @Override
    public Flowable<ObjectResponse<LauncherAdvertEntity>> build() {
        // The class declares no fields, so the query holds only what getRequestMap supplies; each
        // subscription to the returned Flowable sends the GET again.
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.Advert.URL_SCREEN_ADVERT_RANDOM), getRequestMap());
    }
}
