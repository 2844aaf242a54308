/*
 * Holds a post label id and a code saying whether it was subscribed or unsubscribed.
 */
package com.zenvelix.social.event;

/**
 * 用来用户订阅和取消订阅帖子标签给其他页面通讯使用
 */
public class PostLabelEvent {

    /** 订阅类型 */
    public static final int TYPE_SUBSCRIBE = 0;

    /** 取消订阅类型 */
    public static final int TYPE_SUBSCRIBE_CANCEL = 1;

    /** 帖子标签ID */
    public String id;

    /** 事件类型 */
    public int type;

    /**
     * Any int is accepted as type, so receivers should compare it against the two constants rather
     * than assume one of them.
     */
    public PostLabelEvent(String id, int type) {
        this.id = id;
        this.type = type;
    }

}
