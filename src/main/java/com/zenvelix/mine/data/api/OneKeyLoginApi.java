/*
 * Performs one-key login: the constructor stores the device number, device type and login token,
 * and build() posts a JSON body to b/quick-login, returning a OneKeyLoginEntity.
 */
package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.OneKeyLoginEntity;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 一键登录
 */
public class OneKeyLoginApi extends BaseRequest<ObjectResponse<OneKeyLoginEntity>> {

    // 设备号
    @FieldFlags
    public String device_num;
    // 设备类型
    @FieldFlags
    public int device_type;
    //登录token
    @FieldFlags
    public String token;

    /**
     * The fields are public and not final, so they can still be reassigned after construction and
     * before build() is called.
     */
    public OneKeyLoginApi(String device_num, int device_type, String token) {
        this.device_num = device_num;
        this.device_type = device_type;
        this.token = token;
    }

    @Override
    public Flowable<ObjectResponse<OneKeyLoginEntity>> build() {
        // Unlike the string overload used by the other JSON requests, getJsonBody() takes no
        // argument, so the body is produced by the base class and not from text passed in.
        return createApi(Api.class).of(getUrl("b/quick-login"), getJsonBody());
    }

    public interface Api {

        @POST
        Flowable<ObjectResponse<OneKeyLoginEntity>> of(@Url String url, @Body RequestBody requestBody);
    }
}
