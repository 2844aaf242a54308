/*
 * Holds the user's current challenge: id, begin time and image, all read-only strings.
 */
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

    public String getBeginTime() {
        return beginTime;
    }

    public String getImage() {
        return image;
    }
}
