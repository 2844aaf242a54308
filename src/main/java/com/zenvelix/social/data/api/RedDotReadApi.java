/*
 * Marks the notification red dot as read by POSTing the base request's parameter map as a
 * form-encoded body to "red/dot/read". The reply body is typed as a plain Object, so callers can
 * use only the response wrapper.
 */
package com.zenvelix.social.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import unnamed.ObjectResponse;
import retrofit2.http.POST;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 通知 - 更改未读
 */
public class RedDotReadApi extends BaseRequest<ObjectResponse<Object>> {

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(Api.class).of(getUrl("red/dot/read"), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @FieldMap Map<String, Object> paramMap);
    }
}
