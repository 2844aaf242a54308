/*
 * Describes one limited-time exchange item with a name, image address, route and two coin prices.
 * They are mapped from the JSON keys goods_name, img_url and origin_coin, plus the unannotated
 * route and coin.
 */
package com.cynolio.relx.relx.bean;

import com.google.gson.annotations.SerializedName;

public class WelfareExchangeGoodBean {
    @SerializedName("goods_name")
    private String goodName;
    @SerializedName("img_url")
    private String imgUrl;
    private String route;
    @SerializedName("origin_coin")
    private int originCoin;
    private int coin;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getOriginCoin() {
        return originCoin;
    }

    public void setOriginCoin(int originCoin) {
        this.originCoin = originCoin;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }
}
