/*
 * Read-only profile data with no setters. Text fields stay null, and numbers and flags stay 0 or
 * false, unless filled at creation.
 */
package com.zenvelix.social.data.entity;

/**
 * 当前用户的会员资料。
 */
public class MemberBean {

    private String nickName;
    private String headImg;
    private String phone;
    /**
     * A second phone value held next to phone; the two are stored separately and neither is
     * derived from the other here.
     */
    private String encrypted_phone;
    private int level;
    private int integral;
    private long createTime;
    private boolean ban;
    private String banText;
    /**
     * Kept as a raw JSON string; nothing in this class parses it.
     */
    private String abRankJson;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getPhone() {
        return phone;
    }

    public String getEncrypted_phone() {
        return encrypted_phone;
    }

    public int getLevel() {
        return level;
    }

    public int getIntegral() {
        return integral;
    }

    public long getCreateTime() {
        return createTime;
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
}
