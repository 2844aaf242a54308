/*
 * Pairs an int check result with a tips string; check defaults to 0 and tips to null until set.
 */
package com.zenvelix.mine.data.entity;

public class CheckUserInfoEntity {
    private int check;
    private String tips;

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
