/*
 * Bundles a post, its comment list and its recommended posts, so a detail view receives them as
 * one value.
 */
package com.zenvelix.social.data.entity;

import java.util.List;

public class SocialDetailData {
    public PostsInfoListBean postsInfoListBean;
    public List<PostCommentEntity> commentListByPostsIdBeans;
    public List<PostsInfoListBean> recommendPostsInfoListBeans;

    /**
     * Stores the three arguments as given; the lists are held by reference and are not copied.
     */
    public SocialDetailData(PostsInfoListBean postsInfoListBean, List<PostCommentEntity> commentListByPostsIdBeans, List<PostsInfoListBean> recommendPostsInfoListBeans) {
        this.postsInfoListBean = postsInfoListBean;
        this.commentListByPostsIdBeans = commentListByPostsIdBeans;
        this.recommendPostsInfoListBeans = recommendPostsInfoListBeans;
    }
}
