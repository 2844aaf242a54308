/*
 * Sends a POST to the READ_BATCH path with id and type as a serialized body from getRequestMap(),
 * and gets back a Boolean result.
 */
package com.zenvelix.message.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class ReadBatchApi extends BaseRequest<ObjectResponse<Boolean>> {

    public interface Api {
        /**
         * The map is sent as the request body, not as query or form fields.
         */
        @POST
        Flowable<ObjectResponse<Boolean>> of(@Url String url, @Body Map<String, Object> params);
    }

    @FieldFlags
    private int id;
    @FieldFlags
    private int type;

    public ReadBatchApi(int id, int type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public Flowable<ObjectResponse<Boolean>> build() {
        return createApi(Api.class).of(getUrl(HttpUrlConstant.Message.READ_BATCH), getRequestMap());
    }
}
