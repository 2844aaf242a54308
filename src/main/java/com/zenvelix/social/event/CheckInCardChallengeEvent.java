/*
 * Carries whether a check-in challenge icon should appear. The flag is public and also has a
 * getter and setter, and all of them act on the same field.
 */
package com.zenvelix.social.event;

/**
 * 打卡挑战图标显示事件
 */
public class CheckInCardChallengeEvent {

    public boolean hasChallenge;

    public boolean isHasChallenge() {
        return hasChallenge;
    }

    public void setHasChallenge(boolean hasChallenge) {
        this.hasChallenge = hasChallenge;
    }

    public CheckInCardChallengeEvent(boolean hasChallenge) {
        this.hasChallenge = hasChallenge;
    }
}
