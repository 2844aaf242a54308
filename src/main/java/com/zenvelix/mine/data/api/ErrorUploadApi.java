/*
 * Uploads an error log by posting a caller-supplied map as form fields.
 */
package com.zenvelix.mine.data.api;

import java.util.Map;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * 错误日志上传
 */
public class ErrorUploadApi extends BaseRequest<ApiResponse<Object>> {

    /**
     * Used directly as the form, so the caller's map is exactly what gets sent; Retrofit rejects
     * null keys or values in it.
     */
    Map<String, Object> mMap;

    public ErrorUploadApi(Map<String, Object> mMap) {
        this.mMap = mMap;
    }

    @Override
    public Flowable<ApiResponse<Object>> build() {
        // Unlike the other requests, this URL is not passed through getUrl. The constant is
        // already absolute, and Retrofit uses an absolute @Url as it stands rather than resolving
        // it against the base URL.
        return createApi(Api.class)
                .of(HttpUrlConstant.ErrorUpload.URL_LOG_UPLOAD, mMap);
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<ApiResponse<Object>> of(
                @Url String url,
                @FieldMap Map<String, Object> map);
    }
}
