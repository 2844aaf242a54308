package com.zenvelix.social.data.entity;

/**
 * 话题下的活跃用户。
 */
public class LabelActiveEntity {

    private String head_img;
    private String nick_name;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
