/*
 * Sends a POST to the READ path, carrying id and type in a body built from getRequestMap(), and
 * gets back a Boolean result.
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

public class ReadApi extends BaseRequest<ObjectResponse<Boolean>> {

    public interface Api {
        @POST
        Flowable<ObjectResponse<Boolean>> of(@Url String url, @Body Map<String, Object> params);
    }

    @FieldFlags
    private int id;
    @FieldFlags
    private int type;

    public ReadApi(int id, int type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public Flowable<ObjectResponse<Boolean>> build() {
        return createApi(Api.class).of(getUrl(HttpUrlConstant.Message.READ), getRequestMap());
    }
}
