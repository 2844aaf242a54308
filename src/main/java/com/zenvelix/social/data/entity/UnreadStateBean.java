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

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getNotice() {
        return notice;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }
}
