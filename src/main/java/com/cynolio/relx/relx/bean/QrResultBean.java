/*
 * Holds a scan result: a result code named by the STATUS constants, coins, daily scan counts, a
 * prize flag, text and route strings, and a list of CardInfoListBean name-and-count pairs. Fields
 * bind by name with no annotations, and the accessors are plain pass-throughs.
 */
package com.cynolio.relx.relx.bean;

import java.util.List;

public class QrResultBean {

    /**
     * These constants name the codes listed in the comment below; since an int field left unset
     * stays 0, a result never filled in equals STATUS_SUC.
     */
    public static final int STATUS_SUC = 0;
    public static final int STATUS_REPEAT = 1;
    public static final int STATUS_NOT_OFFICIAL = 2;
    public static final int STATUS_FAIL = -1;
    // 返回码: 0成功; 1重复; 2非官方; -1失败
    private int result;
    private int coins;
    /**
     * day_times and scan_code_day_times_max are stored apart; nothing here compares them.
     */
    private int day_times;
    private boolean prize;
    private int scan_code_day_times_max;
    private String flavor_account_route;
    private String knowledge;
    /**
     * card_info_list is null, not empty, when never set.
     */
    private List<CardInfoListBean> card_info_list;

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getFlavor_account_route() {
        return flavor_account_route;
    }

    public void setFlavor_account_route(String flavor_account_route) {
        this.flavor_account_route = flavor_account_route;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getDay_times() {
        return day_times;
    }

    public void setDay_times(int day_times) {
        this.day_times = day_times;
    }

    public boolean isPrize() {
        return prize;
    }

    public void setPrize(boolean prize) {
        this.prize = prize;
    }

    public int getScan_code_day_times_max() {
        return scan_code_day_times_max;
    }

    public void setScan_code_day_times_max(int scan_code_day_times_max) {
        this.scan_code_day_times_max = scan_code_day_times_max;
    }

    public List<CardInfoListBean> getCard_info_list() {
        return card_info_list;
    }

    public void setCard_info_list(List<CardInfoListBean> card_info_list) {
        this.card_info_list = card_info_list;
    }

    /**
     * Each entry pairs a card name with a count; counts stays 0 if absent.
     */
    public static class CardInfoListBean {
        private int counts;
        private String name;

        public int getCounts() {
            return counts;
        }

        public void setCounts(int counts) {
            this.counts = counts;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
