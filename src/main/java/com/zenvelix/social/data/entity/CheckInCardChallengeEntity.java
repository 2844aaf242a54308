/*
 * Holds two user counts and an image string behind plain getters and setters with no checks. Unset
 * counts default to 0, so a missing count cannot be told apart from a real zero.
 */
package com.zenvelix.social.data.entity;

public class CheckInCardChallengeEntity {
    private int challengeUserCount;

    private int completeUserCount;

    private String image;

    public int getChallengeUserCount() {
        return challengeUserCount;
    }

    public void setChallengeUserCount(int challengeUserCount) {
        this.challengeUserCount = challengeUserCount;
    }

    public int getCompleteUserCount() {
        return completeUserCount;
    }

    public void setCompleteUserCount(int completeUserCount) {
        this.completeUserCount = completeUserCount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
