/*
 * Holds one share channel's name and photo as read-only strings.
 */
package com.zenvelix.social.data.entity;

/**
 * 分享渠道。
 */
public class ShareBean {

    private String name;
    private String photo;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
