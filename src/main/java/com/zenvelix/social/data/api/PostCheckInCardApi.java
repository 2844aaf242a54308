package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.CheckInCardResultEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Sends a form-encoded POST to "/community/check-in/v5" and parses the reply into a
 * CheckInCardResultEntity. The empty constructor sets nothing, so the form fields come only from
 * the inherited getRequestMap().
 */
public class PostCheckInCardApi extends BaseRequest<ObjectResponse<CheckInCardResultEntity>> {

    public PostCheckInCardApi() {
    }

    @Override
    public Flowable<ObjectResponse<CheckInCardResultEntity>> build() {
        return createApi(Api.class).of(getUrl("/community/check-in/v5"), getRequestMap());
    }

    public interface Api {

        @FormUrlEncoded
        @POST()
        Flowable<ObjectResponse<CheckInCardResultEntity>> of(@Url String url, @FieldMap Map<String, Object> params);
    }
}
