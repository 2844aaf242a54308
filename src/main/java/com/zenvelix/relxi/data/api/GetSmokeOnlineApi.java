/*
 * Fetches the online smoking configuration for one taste. The taste string is stored, and build()
 * sends it in the request map as GET query parameters to the aspiration/online path.
 */
package com.zenvelix.relxi.data.api;

import com.zenvelix.relxi.data.SmokeInteractBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 通讯在线吸烟配置
 */
public class GetSmokeOnlineApi extends BaseRequest<ObjectResponse<SmokeInteractBean>> {

    @FieldFlags
    private String smokeTaste;

    /**
     * Stored as given with no null or empty check.
     */
    public GetSmokeOnlineApi(String smokeTaste) {
        this.smokeTaste = smokeTaste;
    }

    @Override
    public Flowable<ObjectResponse<SmokeInteractBean>> build() {
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.Relxi.URL_ASPIRATION_ONLINE), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<SmokeInteractBean>> of(@Url String url, @QueryMap Map<String, Object> map);
    }
}
