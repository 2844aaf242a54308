/*
 * Describes one day in a check-in streak: which day it is, the coins it pays, and whether that day
 * is lit.
 */
package com.zenvelix.social.data.entity;

import java.io.Serializable;

public class PrizeConfigEntity implements Serializable {

    public static final int STATE_OFF = 0; // 不亮
    public static final int STATE_ON = 1; // 已经打卡

    /**
     * 打卡的第几天
     */
    public int day;

    public int coins;

    /**
     * 连续打卡第几天的状态
     */
    public int state;

    /**
     * Defaults to false and is separate from state, which compares against STATE_OFF and STATE_ON.
     */
    public boolean checkin = false;
}
