/*
 * Holds one daily task: coin reward, completion values, id, limit, name and target. When Gson
 * parses it, the SerializedName annotations map the snake_case JSON keys to completeTimes and
 * limitTimes, and the other fields match by field name. The class itself never relates complete,
 * completeTimes and limitTimes to each other.
 */
package com.zenvelix.social.data.entity;

import com.google.gson.annotations.SerializedName;

public class CheckInCardDailyTaskEntity {
    private int coin;

    private int complete;

    /**
     * Parsing depends on the annotation's "complete_times" key, not the Java field name, so the
     * field can be renamed safely but the key cannot be changed.
     */
    @SerializedName("complete_times")
    private int completeTimes;

    /**
     * The id is a primitive long, so a missing value reads as 0 rather than null.
     */
    private long id;

    @SerializedName("limit_times")
    private int limitTimes;

    private String name;

    private String target;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getCompleteTimes() {
        return completeTimes;
    }

    public void setCompleteTimes(int completeTimes) {
        this.completeTimes = completeTimes;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLimitTimes() {
        return limitTimes;
    }

    public void setLimitTimes(int limitTimes) {
        this.limitTimes = limitTimes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
