/*
 * Event object holding an int type, posted and subscribed through EventManager, with two constants
 * as its defined type values.
 */
package com.zenvelix.mine.event;

/**
 * @description : 一键登录事件
 */
public class OneKeyEvent {
    /**
     * 微信登录
     */
    public static final int TYPE_WX_LOGIN = 1;
    /**
     * 拉起账号登录页面
     */
    public static final int TYPE_ACCOUNT_LOGIN = 2;
    /**
     * This should be TYPE_WX_LOGIN or TYPE_ACCOUNT_LOGIN, but the constructor accepts any int.
     */
    public int type;

    public OneKeyEvent(int type) {
        this.type = type;
    }
}
