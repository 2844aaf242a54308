/*
 * Holds one row of a follow or fan list: who the user is, their level, and the follow state.
 */
package com.zenvelix.mine.data.entity;

/**
 * 关注 / 粉丝列表项：isFollow 为 "0" 表示已关注
 */
public class FansBean {

    private int id;
    private String username;
    private String headImg;
    private int level;
    /**
     * This is a string, not a boolean: "0" means already followed. Compare it with equals, because
     * a null value means not followed.
     */
    private String isFollow;
    private String verified_icon;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getLevel() {
        return level;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getVerified_icon() {
        return verified_icon;
    }

}
