package com.zenvelix.mine.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.Flowable;
import unnamed.FieldMap;
import unnamed.FormUrlEncoded;
import unnamed.POST;
import unnamed.Url;

public class UserUpdateSexApi extends BaseRequest<ObjectResponse<String>> {


    private Map<String, String> map;

    /**
     * Keeps the caller's map itself, not a copy, so changes made to it later still show up when
     * build() runs.
     */
    public UserUpdateSexApi(Map<String, String> stringStringHashMap) {
        this.map = stringStringHashMap;
    }

    @Override
    public Flowable<ObjectResponse<String>> build() {
        // The map is sent as is and bypasses getRequestMap().
        return createApi(Api.class).of(getUrl("updateUserSex"), map);
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<ObjectResponse<String>> of(@Url String url,
                                            @FieldMap Map<String, String> paramMap);
    }
}
