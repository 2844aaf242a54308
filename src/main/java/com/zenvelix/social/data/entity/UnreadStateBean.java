/*
 * Holds three read-only unread counts: comment, follow and notice. Each is an int that defaults to
 * 0.
 */
package com.zenvelix.social.data.entity;

/**
 * 各类消息的未读数。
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
