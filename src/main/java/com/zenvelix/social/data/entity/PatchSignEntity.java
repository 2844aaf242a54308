/*
 * Holds two usage counts, a coin cost, a coin amount, three route strings and five boolean state
 * flags behind plain getters and setters. The boolean getters use the isX_state form, and all
 * accessors keep the fields' underscores. Setters do not check values, and no method relates the
 * counts to each other or compares coins with cost_coins.
 */
package com.zenvelix.social.data.entity;

public class PatchSignEntity {

    /**
     * The used and unused counts are stored independently; neither is derived from the other or
     * from any total.
     */
    private int used;
    private int unused;
    /**
     * The route strings default to null and are stored without any parsing.
     */
    private String coins_route;
    private String answer_route;
    private int cost_coins;
    /**
     * The state flags default to false until they are set.
     */
    private boolean exchange_state;
    private boolean push_state;
    private boolean coins_state;
    private boolean answer_state;
    private String red_route;
    private boolean red_state;
    /**
     * The coins value is stored separately from cost_coins and is never compared with it here.
     */
    private int coins;

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public int getUnused() {
        return unused;
    }

    public void setUnused(int unused) {
        this.unused = unused;
    }

    public String getCoins_route() {
        return coins_route;
    }

    public void setCoins_route(String coins_route) {
        this.coins_route = coins_route;
    }

    public String getAnswer_route() {
        return answer_route;
    }

    public void setAnswer_route(String answer_route) {
        this.answer_route = answer_route;
    }

    public String getRed_route() {
        return red_route;
    }

    public void setRed_route(String red_route) {
        this.red_route = red_route;
    }

    public int getCost_coins() {
        return cost_coins;
    }

    public void setCost_coins(int cost_coins) {
        this.cost_coins = cost_coins;
    }

    public boolean isExchange_state() {
        return exchange_state;
    }

    public void setExchange_state(boolean exchange_state) {
        this.exchange_state = exchange_state;
    }

    public boolean isPush_state() {
        return push_state;
    }

    public void setPush_state(boolean push_state) {
        this.push_state = push_state;
    }

    public boolean isCoins_state() {
        return coins_state;
    }

    public void setCoins_state(boolean coins_state) {
        this.coins_state = coins_state;
    }

    public boolean isAnswer_state() {
        return answer_state;
    }

    public void setAnswer_state(boolean answer_state) {
        this.answer_state = answer_state;
    }

    public boolean isRed_state() {
        return red_state;
    }

    public void setRed_state(boolean red_state) {
        this.red_state = red_state;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }
}
