/*
 * Holds a status snapshot with a card count, a consecutive-day count, two strings and three
 * numeric flags. The flags checkInRemind, isChallenging and isChecked are stored as int rather
 * than boolean, and no accessor converts them, so callers compare the raw number themselves. Unset
 * ints read as 0 and unset strings as null.
 */
package com.zenvelix.social.data.entity;

public class CheckInCardStatusEntity {
    private int cardCount;

    /**
     * The getter returns the stored int unchanged; a value such as 2 is neither mapped to 1 nor
     * rejected.
     */
    private int checkInRemind;

    private String challengeTip;

    private int consecutiveDays;

    /**
     * Because getIsChallenging returns an int, a condition has to test the number explicitly
     * rather than use it as a boolean.
     */
    private int isChallenging;

    private int isChecked;

    /**
     * The route is kept as an opaque string and is never parsed or validated here.
     */
    private String moreWelfareRoute;


    public int getCardCount() {
        return cardCount;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }

    public int getCheckInRemind() {
        return checkInRemind;
    }

    public void setCheckInRemind(int checkInRemind) {
        this.checkInRemind = checkInRemind;
    }

    public String getChallengeTip() {
        return challengeTip;
    }

    public void setChallengeTip(String challengeTip) {
        this.challengeTip = challengeTip;
    }

    public int getConsecutiveDays() {
        return consecutiveDays;
    }

    public void setConsecutiveDays(int consecutiveDays) {
        this.consecutiveDays = consecutiveDays;
    }

    public int getIsChallenging() {
        return isChallenging;
    }

    public void setIsChallenging(int isChallenging) {
        this.isChallenging = isChallenging;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public String getMoreWelfareRoute() {
        return moreWelfareRoute;
    }

    public void setMoreWelfareRoute(String moreWelfareRoute) {
        this.moreWelfareRoute = moreWelfareRoute;
    }
}
