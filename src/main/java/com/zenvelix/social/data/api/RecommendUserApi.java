/*
 * Loads the recommended user list: build passes the "user/recommend" address and the base
 * request's parameter map to the Retrofit Api, which sends them as a GET and yields a list of
 * SearchUserEntity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.SearchUserEntity;

import java.util.Map;

import unnamed.BaseRequest;
import retrofit2.http.GET;
import unnamed.ListResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 推荐用户列表
 */
public class RecommendUserApi extends BaseRequest<ListResponse<SearchUserEntity>> {

    @Override
    public Flowable<ListResponse<SearchUserEntity>> build() {
        return createApi(Api.class).of(getUrl("user/recommend"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<SearchUserEntity>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
