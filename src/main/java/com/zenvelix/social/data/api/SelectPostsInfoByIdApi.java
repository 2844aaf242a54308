package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.PostsInfoListBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import unnamed.GET;
import unnamed.ObjectResponse;
import unnamed.QueryMap;
import unnamed.Url;
import unnamed.awl;

/**
 * describe: 根据id查询动态详情
 */
public class SelectPostsInfoByIdApi extends BaseRequest<ObjectResponse<PostsInfoListBean>> {

    /**
     * id names the post to fetch and userId is sent alongside it; neither is checked for null or
     * empty here.
     */
    @FieldFlags
    private String id;

    @FieldFlags
    private String userId;

    public SelectPostsInfoByIdApi(String id, String userId) {
        this.id = id;
        this.userId = userId;
    }

    @Override
    public awl<ObjectResponse<PostsInfoListBean>> build() {
        return createApi(Api.class).of(getUrl("selectPostsInfoById/v2"), getRequestMap());
    }

    public interface Api {
        @GET
        awl<ObjectResponse<PostsInfoListBean>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
