/*
 * Asks for the current app version with a GET whose query map comes from getRequestMap(). The
 * platform type and build string are kept in @FieldFlags fields, and the reply becomes
 * UpdateApkBean.
 */
package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.UpdateApkBean;

import java.util.Map;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * 版本更新
 */
public class CheckApkVersionApi extends BaseRequest<ApiResponse<UpdateApkBean>> {

    @FieldFlags
    private int platform_type;

    /**
     * This field shares its name with the build() method; Java keeps fields and methods in
     * separate namespaces, so they do not clash.
     */
    @FieldFlags
    private String build;

    public CheckApkVersionApi(int platform_type, String build) {
        this.platform_type = platform_type;
        this.build = build;
    }

    @Override
    public Flowable<ApiResponse<UpdateApkBean>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.VersionCheck.URL_VERSION_CHECK), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ApiResponse<UpdateApkBean>> of(
                @Url String url,
                @QueryMap Map<String, Object> requestMap);
    }
}
