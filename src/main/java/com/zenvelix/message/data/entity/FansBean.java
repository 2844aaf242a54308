/*
 * Holds one follow or like message as read-only data. The fields have getters and no setters, so
 * the values are always filled from outside the class.
 */
package com.zenvelix.message.data.entity;

/**
 * 关注 / 点赞消息：business_type 1、2 带来源内容，read_state 为 0 表示未读
 */
public class FansBean {

    private int id;
    private int from_user_id;
    private String head_img;
    private String nick_name;
    private String verified_icon;
    private String create_time;
    /**
     * Only 0 means unread. An unset int also defaults to 0, which reads as unread.
     */
    private int read_state;
    /**
     * The values 1 and 2 carry source_img and source_content. For any other value those two fields
     * are not described.
     */
    private int business_type;
    private String source_img;
    private String source_content;
    /**
     * A boolean field that is never set reads as false.
     */
    private boolean follow;
    private String route;

    public int getId() {
        return id;
    }

    public int getFrom_user_id() {
        return from_user_id;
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

    public String getCreate_time() {
        return create_time;
    }

    public int getRead_state() {
        return read_state;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public String getSource_img() {
        return source_img;
    }

    public String getSource_content() {
        return source_content;
    }

    public boolean isFollow() {
        return follow;
    }

    public String getRoute() {
        return route;
    }

}
