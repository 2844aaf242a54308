/*
 * Uploads puff records. The caller's SendSmokeEntity is held by reference and only turned into
 * JSON by Gson when build() runs. The JSON is then posted to the records path.
 */
package com.zenvelix.relxi.data.api;

import com.zenvelix.relxi.data.SendSmokeEntity;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;
import com.blankj.utilcode.util.GsonUtils;

public class BleSendSmokeDataApi extends BaseRequest<ObjectResponse<Object>> {

    private SendSmokeEntity mSendSmokeEntity;

    public BleSendSmokeDataApi(SendSmokeEntity entity) {
        mSendSmokeEntity = entity;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        // The body is the Gson JSON of the whole entity, so any changes made to the entity after
        // construction but before build() are still sent.
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.Relxi.URL_SEND_SMOKE_RECORDS), getJsonBody(GsonUtils.toJson(mSendSmokeEntity)));
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @Body RequestBody body);
    }
}
