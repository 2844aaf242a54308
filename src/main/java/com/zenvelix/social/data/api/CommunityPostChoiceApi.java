/*
 * Fetches featured posts with a GET to community/posts/choice, using query values from
 * getRequestMap, and returns them inside an ObjectResponse of the nested Entity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.PostsInfoListBean;

import java.util.List;
import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 精选接口
 */
public class CommunityPostChoiceApi extends BaseRequest<ObjectResponse<CommunityPostChoiceApi.Entity>> {

    @Override
    public Flowable<ObjectResponse<CommunityPostChoiceApi.Entity>> build() {
        return createApi(CommunityPostChoiceApi.Api.class).of(getUrl("community/posts/choice"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<CommunityPostChoiceApi.Entity>> of(@Url String url, @QueryMap Map<String, Object> request);
    }

    /**
     * Response payload holding the featured posts and a most_label_url string kept next to the
     * list.
     */
    public static class Entity {
        public List<PostsInfoListBean> list;
        public String most_label_url;
    }

}
