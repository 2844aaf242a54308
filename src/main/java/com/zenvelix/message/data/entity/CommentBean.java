/*
 * Holds one comment message as read-only data. Every field is private and has a getter but no
 * setter, so nothing in this class ever writes a value; they are all filled from outside.
 */
package com.zenvelix.message.data.entity;

/**
 * 评论消息：business_type 1 评论帖子，否则回复评论；read_state 为 0 表示未读
 */
public class CommentBean {

    private int id;
    private int comment_user_id;
    private String head_img;
    private String nick_name;
    private String verified_icon;
    /**
     * Only the value 1 means a comment on a post. Every other value, 0 included, is treated as a
     * reply to a comment.
     */
    private int business_type;
    private String comment_content;
    private String source_content;
    private String source_img;
    private int whether_deleted;
    /**
     * This is kept as raw text and is not parsed or checked here.
     */
    private String create_time;
    /**
     * Only 0 means unread. An int field that is never set also reads as 0, so a missing value
     * shows up as unread.
     */
    private int read_state;
    private String route;

    public int getId() {
        return id;
    }

    public int getComment_user_id() {
        return comment_user_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getVerified_icon() {
        return verified_icon;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getSource_content() {
        return source_content;
    }

    public String getSource_img() {
        return source_img;
    }

    public int getWhether_deleted() {
        return whether_deleted;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getRead_state() {
        return read_state;
    }

    public String getRoute() {
        return route;
    }

}
