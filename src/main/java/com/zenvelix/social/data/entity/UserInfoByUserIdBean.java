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
    private boolean follow;
    private int status;
    private int medalCount;
    private String medalRoute;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getVerified_icon() {
        return verified_icon;
    }

    public void setVerified_icon(String verified_icon) {
        this.verified_icon = verified_icon;
    }

    public String getVerified_desc() {
        return verified_desc;
    }

    public void setVerified_desc(String verified_desc) {
        this.verified_desc = verified_desc;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getBeFollowedNum() {
        return beFollowedNum;
    }

    public void setBeFollowedNum(int beFollowedNum) {
        this.beFollowedNum = beFollowedNum;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMedalCount() {
        return medalCount;
    }

    public void setMedalCount(int medalCount) {
        this.medalCount = medalCount;
    }

    public String getMedalRoute() {
        return medalRoute;
    }

    public void setMedalRoute(String medalRoute) {
        this.medalRoute = medalRoute;
    }
}
