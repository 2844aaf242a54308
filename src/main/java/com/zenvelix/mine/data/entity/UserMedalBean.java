/*
 * Medal counts for a user, mapped by Gson from gold_medal_count, silver_medal_count and
 * bronze_medal_count; a missing key leaves that count at 0.
 */
package com.zenvelix.mine.data.entity;

import com.google.gson.annotations.SerializedName;

public class UserMedalBean {
    @SerializedName("gold_medal_count")
    private int goldCount;
    @SerializedName("bronze_medal_count")
    private int bronzeMedal;
    /**
     * Filled from silver_medal_count; the getter and setter use the same sliverCount spelling.
     */
    @SerializedName("silver_medal_count")
    private int sliverCount;

    public int getGoldCount() {
        return goldCount;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }

    public int getSliverCount() {
        return sliverCount;
    }

    public void setSliverCount(int sliverCount) {
        this.sliverCount = sliverCount;
    }

    public int getBronzeMedal() {
        return bronzeMedal;
    }

    public void setBronzeMedal(int bronzeMedal) {
        this.bronzeMedal = bronzeMedal;
    }
}
