/*
 * Holds three unread counts, one per message tab, each defaulting to 0.
 */
package com.zenvelix.message.data.entity;

/**
 * 未读数量：评论、关注 / 点赞、通知
 */
public class UnreadStateBean {

    private int comment;
    private int follow;
    private int notice;

    public int getComment() {
        return comment;
    }

    public int getFollow() {
        return follow;
    }

    public int getNotice() {
        return notice;
    }

}
