/*
 * Holds a list of CoinDetailBean records with coin totals, as fields whose snake_case names are
 * the keys a field-name mapper binds to; accessors pass values through unchanged.
 */
package com.cynolio.relx.relx.bean;

import java.util.List;

public class CoinDetailWrapBean {
    private List<CoinDetailBean> coin_records;
    private int be_overdue_coin;
    /**
     * The overdue date stays a raw string; nothing here parses it.
     */
    private String be_overdue_date;
    private int coin;

    public List<CoinDetailBean> getCoin_records() {
        return coin_records;
    }

    public void setCoin_records(List<CoinDetailBean> coin_records) {
        this.coin_records = coin_records;
    }

    public int getBe_overdue_coin() {
        return be_overdue_coin;
    }

    public void setBe_overdue_coin(int be_overdue_coin) {
        this.be_overdue_coin = be_overdue_coin;
    }

    public String getBe_overdue_date() {
        return be_overdue_date;
    }

    public void setBe_overdue_date(String be_overdue_date) {
        this.be_overdue_date = be_overdue_date;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
