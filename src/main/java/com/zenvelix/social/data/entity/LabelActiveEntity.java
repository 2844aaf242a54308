/*
 * Read-only pair of avatar link and nickname for one user; unset values stay null.
 */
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

    public String getNick_name() {
        return nick_name;
    }
}
