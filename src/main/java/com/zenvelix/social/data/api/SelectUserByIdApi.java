/*
 * Loads a member's profile by id: the constructor stores id, and build sends the base request's
 * parameter map as GET query parameters to "v1/user-info", returning a single MemberBean.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.MemberBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.GET;
import unnamed.ObjectResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 查询用户信息的接口
 */
public class SelectUserByIdApi extends BaseRequest<ObjectResponse<MemberBean>> {

    /**
     * This is the class's only parameter field; the constructor does no check, so a null id is
     * stored as it is.
     */
    @FieldFlags
    private String id;

    public SelectUserByIdApi(String id) {
        this.id = id;
    }

    @Override
    public Flowable<ObjectResponse<MemberBean>> build() {
        return createApi(Api.class).of(getUrl("v1/user-info"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<MemberBean>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
