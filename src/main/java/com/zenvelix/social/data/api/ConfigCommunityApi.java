/*
 * Loads the community configuration with a GET to v1/config/community, passing getRequestMap as
 * query parameters and returning a CommunityConfigEntity in an ObjectResponse.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.CommunityConfigEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 社区配置
 */
public class ConfigCommunityApi extends BaseRequest<ObjectResponse<CommunityConfigEntity>> {

    @Override
    public Flowable<ObjectResponse<CommunityConfigEntity>> build() {
        return createApi(Api.class).of(getUrl("v1/config/community"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<CommunityConfigEntity>> of(@Url String url, @QueryMap Map<String, Object> request);
    }
}
