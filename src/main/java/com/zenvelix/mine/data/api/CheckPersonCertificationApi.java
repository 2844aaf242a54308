/*
 * Asks whether a real-name certification exists before a phone change. It posts the inherited
 * getRequestMap() as form fields and reads back a nested Entity that holds one boolean.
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
 * 更换手机号 - 检测实名认证是否存在
 */
public class CheckPersonCertificationApi extends BaseRequest<ApiResponse<CheckPersonCertificationApi.Entity>> {

    @Override
    public Flowable<ApiResponse<Entity>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.User.URL_CHECK_PERSON_CERT), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<ApiResponse<Entity>> of(
                @Url String url,
                @FieldMap Map<String, Object> requestMap);
    }

    public static class Entity {
        /**
         * A Java boolean starts as false, so it reads false until it is set.
         */
        private boolean exist;

        public boolean isExist() {
            return exist;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }
    }
}
