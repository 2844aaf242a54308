/*
 * Wraps either a post or a list of topics as one row of a multi-type list, and getItemType returns
 * the row type. A post row becomes TYPE_AD when the post's ad flag is set and TYPE_POST otherwise.
 * A topic row is always TYPE_TOPIC.
 */
package com.zenvelix.social.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SocialMultiItemEntity implements MultiItemEntity {

    public static final int TYPE_POST = 1;

    public static final int TYPE_TOPIC = 2;
    public static final int TYPE_AD = 3;

    @Override
    public int getItemType() {
        return type;
    }

    public PostsInfoListBean postsInfo;
    public List<MainTopicListEntity> topicListEntities;
    /**
     * Public, so it can be changed after construction; getItemType, isPost and isAD then read the
     * new value.
     */
    public int type;

    public SocialMultiItemEntity(PostsInfoListBean postsInfo) {
        this.postsInfo = postsInfo;
        // Reads postsInfo.ad, so passing a null post throws here.
        if (postsInfo.ad) {
            type = TYPE_AD;
        } else {
            type = TYPE_POST;
        }

    }

    public SocialMultiItemEntity(List<MainTopicListEntity> topicListEntities) {
        this.topicListEntities = topicListEntities;
        type = TYPE_TOPIC;
    }

    public boolean isPost() {
        return type == TYPE_POST;
    }

    public boolean isAD() {
        return type == TYPE_AD;
    }
}
