/*
 * Updates user information by posting caller-built JSON to user-info/update and returns a
 * CheckUserInfoEntity.
 */
package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.CheckUserInfoEntity;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 功能描述: 更新用户信息
 */
public class UpdateUserInfoApi extends BaseRequest<ObjectResponse<CheckUserInfoEntity>> {

    /**
     * Package-private and not final, so code in the same package can replace the JSON before
     * build() runs.
     */
    String jsonStr;


    public UpdateUserInfoApi(String s) {
        this.jsonStr = s;
    }
    @Override
    public Flowable<ObjectResponse<CheckUserInfoEntity>> build() {
        // The JSON goes to getJsonBody with no checks here, so the field names and layout rest
        // with the caller.
        return createApi(UpdateUserInfoApi.Api.class).of(getUrl("user-info/update"), getJsonBody(jsonStr));
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<CheckUserInfoEntity>> of(@Url String url,
                                                         @Body RequestBody jsonStr);

    }
}
