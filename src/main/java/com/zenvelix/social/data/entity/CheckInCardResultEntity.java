/*
 * Holds a popup object, a coin amount and a progress value. The popup stays null until it is set,
 * and the int fields default to 0.
 */
package com.zenvelix.social.data.entity;

public class CheckInCardResultEntity {
    private CheckInCardConfigDialogEntity popup;

    private int coinAmount;

    private int progress;

    public CheckInCardConfigDialogEntity getPopup() {
        return popup;
    }

    public void setPopup(CheckInCardConfigDialogEntity popup) {
        this.popup = popup;
    }

    public int getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(int coinAmount) {
        this.coinAmount = coinAmount;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
