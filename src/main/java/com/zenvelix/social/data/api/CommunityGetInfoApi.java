/*
 * Fetches the community's basic info and operational placements with a GET to
 * v2/config/community/operational-location, yielding a Flowable of ObjectResponse wrapping a
 * CommunityBean.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.CommunityBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取社区基础信息与运营位接口
 */
public class CommunityGetInfoApi extends BaseRequest<ObjectResponse<CommunityBean>> {

    @Override
    public Flowable<ObjectResponse<CommunityBean>> build() {
        return createApi(Api.class).of(getUrl("v2/config/community/operational-location"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<CommunityBean>> of(@Url String url, @QueryMap Map<String, Object> request);
    }
}
