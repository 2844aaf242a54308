/*
 * Holds the user's profile as read-only data. Most numbers, such as the points, the level and the
 * three counts, are Strings and must be parsed before any arithmetic, while medalCount,
 * createTime, authenticationStatus and personalPushOpen are numeric types.
 */
package com.zenvelix.mine.data.entity;

/**
 * 用户信息
 */
public class MemberBean {

    private String nickName;
    private String headImg;
    private String phone;
    private String sex;
    private String birthday;
    private String address;
    private String site;
    /**
     * This is a String, so a value like "12" needs Integer.parseInt before use, and it may be
     * null.
     */
    private String integral;
    private String level;
    private int medalCount;
    private String medalRoute;
    /**
     * The follow, fan and post counts are all Strings that are passed on as they are.
     */
    private String followNum;
    private String beFollowedNum;
    private String postsNum;
    /**
     * This is a long, unlike the String fields around it. An unset value reads as 0.
     */
    private long createTime;
    private String verified_icon;
    private String verified_desc;
    /**
     * This is false when unset. banText is only meaningful when ban is true.
     */
    private boolean ban;
    private String banText;
    /**
     * This holds JSON as raw text that a caller must parse itself.
     */
    private String abRankJson;
    private int authenticationStatus;
    /**
     * This is an int flag whose meanings are not defined here. An unset value reads as 0.
     */
    private int personalPushOpen;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getSite() {
        return site;
    }

    public String getIntegral() {
        return integral;
    }

    public String getLevel() {
        return level;
    }

    public int getMedalCount() {
        return medalCount;
    }

    public String getMedalRoute() {
        return medalRoute;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getBeFollowedNum() {
        return beFollowedNum;
    }

    public String getPostsNum() {
        return postsNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getVerified_icon() {
        return verified_icon;
    }

    public String getVerified_desc() {
        return verified_desc;
    }

    public boolean isBan() {
        return ban;
    }

    public String getBanText() {
        return banText;
    }

    public String getAbRankJson() {
        return abRankJson;
    }

    public int getAuthenticationStatus() {
        return authenticationStatus;
    }

    public int getPersonalPushOpen() {
        return personalPushOpen;
    }

}
