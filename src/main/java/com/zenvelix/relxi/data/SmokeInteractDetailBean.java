/*
 * Holds a reward coin amount and a reward picture link, both as strings.
 */
package com.zenvelix.relxi.data;

public class SmokeInteractDetailBean {

    public String reward_coin_amount;
    public String reward_pic_url;
}
