package com.cynolio.relx.relx.bean;

public class WelfareUserBean {
    private String iconUrl;
    private int level;
    private int coin;
    private int couponNum;
    private int canGetCoin;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public int getCanGetCoin() {
        return canGetCoin;
    }

    public void setCanGetCoin(int canGetCoin) {
        this.canGetCoin = canGetCoin;
    }

    private String route;

    public String getRoute() {
        return route;
    }
}
