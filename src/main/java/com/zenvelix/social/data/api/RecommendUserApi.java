package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.SearchUserEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.GET;
import unnamed.ListResponse;
import unnamed.QueryMap;
import unnamed.Url;
import unnamed.awl;

/**
 * describe: 推荐用户列表
 */
public class RecommendUserApi extends BaseRequest<ListResponse<SearchUserEntity>> {

    @Override
    public awl<ListResponse<SearchUserEntity>> build() {
        // Items use SearchUserEntity, the same model SearchUserApi returns.
        return createApi(Api.class).of(getUrl("user/recommend"), getRequestMap());
    }

    public interface Api {
        @GET
        awl<ListResponse<SearchUserEntity>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
