/*
 * Fetches the H5 address for another certification method. The key and type go out through
 * getRequestMap() as GET query parameters to the global-config path, and the reply is read into a
 * nested Entity.
 */
package com.zenvelix.mine.data.api;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * 获取其他认证H5地址
 */
public class GetOtherCertifyApi extends BaseRequest<ApiResponse<GetOtherCertifyApi.Entity>> {

    @FieldFlags
    private String key;

    @FieldFlags
    private String type;

    public GetOtherCertifyApi(String key, String type) {
        this.key = key;
        this.type = type;
    }

    @Override
    public Flowable<ApiResponse<Entity>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Certify.URL_CONFIG_CERTIFY), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ApiResponse<Entity>> of(
                @Url String url,
                @QueryMap Map<String, Object> params);
    }

    public static class Entity {
        @SerializedName("auth_url")
        private String otherCertifyUrl;

        public String getOtherCertifyUrl() {
            return otherCertifyUrl;
        }

        public void setOtherCertifyUrl(String otherCertifyUrl) {
            this.otherCertifyUrl = otherCertifyUrl;
        }
    }
}
