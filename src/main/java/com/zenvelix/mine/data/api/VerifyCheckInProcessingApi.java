/*
 * Asks manual/exist, by GET with getRequestMap() as the query, whether anyone with pre-filled
 * onboarding details is still in progress, and reads the answer into Entity.exist.
 */
package com.zenvelix.mine.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 查询是否有入职预填在办人员
 */
public class VerifyCheckInProcessingApi extends BaseRequest<ObjectResponse<VerifyCheckInProcessingApi.Entity>> {

    @Override
    public Flowable<ObjectResponse<Entity>> build() {
        return createApi(VerifyCheckInProcessingApi.Api.class).of(getUrl("manual/exist"), getRequestMap());
    }

    public static class Entity {
        /**
         * A primitive boolean, so an absent value cannot be told apart from false.
         */
        public boolean exist;
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<VerifyCheckInProcessingApi.Entity>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
