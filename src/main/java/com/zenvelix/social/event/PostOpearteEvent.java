/*
 * Describes an action on a post or user as a type code plus an id. The type codes are contiguous,
 * from 0 for like through 7 for uncollect. The constructor accepts any int, so receivers switch on
 * type and ignore unknown codes.
 */
package com.zenvelix.social.event;

/**
 * 帖子操作事件
 */
public class PostOpearteEvent {

    public static final int TYPE_LIKE = 0;          // 帖子点赞事件

    public static final int TYPE_LIKE_CANCEL = 1;   // 帖子点赞取消事件

    public static final int TYPE_FOLLOW = 2;        // 用户关注事件

    public static final int TYPE_FOLLOW_CANCEL = 3; // 用户取关事件

    public static final int TYPE_DELETE = 4;        // 用户删帖事件

    public static final int TYPE_SHARE = 5;         // 用户分享事件

    public static final int TYPE_COLLECT = 6;         // 用户收藏

    public static final int TYPE_COLLECT_CANCEL = 7;         // 用户取消收藏

    public int type;        // 事件类型

    /**
     * Set alongside type at construction; its meaning depends on the action in type.
     */
    public String id;

    public PostOpearteEvent(int type, String id) {
        super();
        this.type = type;
        this.id=id;
    }
}
