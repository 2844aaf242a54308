/*
 * Updates the user's sex by posting the caller's map as form fields to updateUserSex, returning a
 * String result.
 */
package com.zenvelix.mine.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class UserUpdateSexApi extends BaseRequest<ObjectResponse<String>> {


    /**
     * Kept by reference, so changes the caller makes to the map before build() show up in the
     * request.
     */
    private Map<String, String> map;

    public UserUpdateSexApi(Map<String, String> stringStringHashMap) {
        this.map = stringStringHashMap;
    }

    @Override
    public Flowable<ObjectResponse<String>> build() {
        // Unlike the other requests, getRequestMap() is not used here; only the supplied map's
        // entries are sent.
        return createApi(Api.class).of(getUrl("updateUserSex"), map);
    }

    public interface Api {
        /**
         * Retrofit rejects a null field map and null values inside it, so the caller must supply
         * both.
         */
        @FormUrlEncoded
        @POST
        Flowable<ObjectResponse<String>> of(@Url String url,
                                            @FieldMap Map<String, String> paramMap);
    }
}
