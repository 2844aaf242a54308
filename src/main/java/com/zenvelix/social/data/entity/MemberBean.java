package com.zenvelix.social.data.entity;

/**
 * 当前用户的会员资料。
 */
public class MemberBean {

    private String nickName;
    private String headImg;
    private String phone;
    private String encrypted_phone;
    private int level;
    private int integral;
    private long createTime;
    private boolean ban;
    private String banText;
    private String abRankJson;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEncrypted_phone() {
        return encrypted_phone;
    }

    public void setEncrypted_phone(String encrypted_phone) {
        this.encrypted_phone = encrypted_phone;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isBan() {
        return ban;
    }

    public void setBan(boolean ban) {
        this.ban = ban;
    }

    public String getBanText() {
        return banText;
    }

    public void setBanText(String banText) {
        this.banText = banText;
    }

    public String getAbRankJson() {
        return abRankJson;
    }

    public void setAbRankJson(String abRankJson) {
        this.abRankJson = abRankJson;
    }
}
