/*
 * Asks for posts related to one post: the constructor stores posts_id, and build sends the base
 * request's parameter map as GET query parameters to "community/posts/related-recommendations",
 * expecting one object that wraps a list.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.PostsInfoListBean;

import java.util.List;
import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.GET;
import unnamed.ObjectResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 获取推荐动态
 */
public class RecommendPostApi extends BaseRequest<ObjectResponse<RecommendPostApi.Entity>> {


    /**
     * Api.of takes no argument for this id, so build depends on getRequestMap to carry it.
     */
    @FieldFlags
    private String posts_id;

    public RecommendPostApi(String posts_id) {
        this.posts_id = posts_id;
    }

    @Override
    public Flowable<ObjectResponse<Entity>> build() {
        return createApi(Api.class).of(getUrl("community/posts/related-recommendations"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<Entity>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }

    /**
     * Response payload: list holds the recommended posts and most_label_url is a separate string
     * beside them; both are public fields with no initial values, so they stay null until filled.
     */
    public static class Entity {
        public List<PostsInfoListBean> list;
        public String most_label_url;
    }
}
