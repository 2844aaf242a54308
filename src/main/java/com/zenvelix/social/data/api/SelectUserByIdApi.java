package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.MemberBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import unnamed.GET;
import unnamed.ObjectResponse;
import unnamed.QueryMap;
import unnamed.Url;
import unnamed.awl;

/**
 * describe: 查询用户信息的接口
 */
public class SelectUserByIdApi extends BaseRequest<ObjectResponse<MemberBean>> {

    /**
     * The sole parameter, sent as id to v1/user-info; SelectUserInfoByUserIdApi uses a different
     * path and returns a different model.
     */
    @FieldFlags
    private String id;

    public SelectUserByIdApi(String id) {
        this.id = id;
    }

    @Override
    public awl<ObjectResponse<MemberBean>> build() {
        return createApi(Api.class).of(getUrl("v1/user-info"), getRequestMap());
    }

    public interface Api {
        @GET
        awl<ObjectResponse<MemberBean>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
