package com.zenvelix.social.data.entity;

/**
 * 用户当前的打卡挑战。
 */
public class UserChallengeEntity {

    private String challengeId;
    private String beginTime;
    private String image;

    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
