/*
 * Adds a mood post for a taste. The constructor stores the taste code, taste name and text.
 * build() sends the request map as form fields in a POST to the feeling-add path and gets a
 * FeelingEntity in reply.
 */
package com.zenvelix.relxi.data.api;

import com.zenvelix.relxi.data.FeelingEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 添加心情
 */
public class FeelingAddApi extends BaseRequest<ObjectResponse<FeelingEntity>> {

    @FieldFlags
    private String tasteCode;
    @FieldFlags
    private String tasteName;
    @FieldFlags
    private String content;

    public FeelingAddApi(String code, String name, String content) {
        tasteCode = code;
        tasteName = name;
        this.content = content;
    }

    @Override
    public Flowable<ObjectResponse<FeelingEntity>> build() {
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.Mood.URL_FEELING_ADD),getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<ObjectResponse<FeelingEntity>> of(@Url String url, @FieldMap Map<String,Object> map);
    }
}
