/*
 * Posts caller-built JSON to updateUserById and returns a String result; it differs from
 * UpdateUserInfoApi in its path and reply type.
 */
package com.zenvelix.mine.data.api;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class UserUpdateInfoApi extends BaseRequest<ObjectResponse<String>> {

    private String json;

    public UserUpdateInfoApi(String jsonStr) {
        this.json = jsonStr;
    }

    @Override
    public Flowable<ObjectResponse<String>> build() {
        // The JSON string goes straight to getJsonBody with no checks in this class.
        return createApi(Api.class).of(getUrl("updateUserById"), getJsonBody(json));
    }

    public interface Api {

        @POST
        Flowable<ObjectResponse<String>> of(@Url String url,
                                            @Body RequestBody json);
    }
}
