/*
 * Hands a whole label entity to other screens. The reference is stored as given, so receivers
 * share the sender's object.
 */
package com.zenvelix.social.event;

import com.zenvelix.social.data.entity.PostLabelEntity;

/**
 * 用来给其他页面更新标签选中事件
 */
public class PostLabelSelectEvent {

    /** 标签数据 */
    public PostLabelEntity postLabelEntity;

    public PostLabelSelectEvent(PostLabelEntity postLabelEntity) {
        this.postLabelEntity = postLabelEntity;
    }

}
