/*
 * Holds a user's profile page data: name, avatar, level, verification, follow counts, medals and
 * status. Only follow has a setter, so a follow or unfollow can be shown without reloading. The
 * counts themselves stay as loaded.
 */
package com.zenvelix.social.data.entity;

/**
 * 用户主页的资料。
 */
public class UserInfoByUserIdBean {

    private String username;
    private String headImg;
    private int level;
    private String verified_icon;
    private String verified_desc;
    private int followNum;
    private int beFollowedNum;
    /**
     * The only mutable field. followNum and beFollowedNum are not changed along with it.
     */
    private boolean follow;
    /**
     * Returned as a raw int. No codes are defined here.
     */
    private int status;
    private int medalCount;
    private String medalRoute;

    public String getUsername() {
        return username;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getLevel() {
        return level;
    }

    public String getVerified_icon() {
        return verified_icon;
    }

    public String getVerified_desc() {
        return verified_desc;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getBeFollowedNum() {
        return beFollowedNum;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getStatus() {
        return status;
    }

    public int getMedalCount() {
        return medalCount;
    }

    public String getMedalRoute() {
        return medalRoute;
    }
}
