/*
 * Describes one item in the coin goods list: its coin price, name, image address, route and a
 * source tag.
 */
package com.cynolio.relx.relx.bean;

import com.google.gson.annotations.SerializedName;

public class WelfareHiCoinListBean {
    private int coin;
    @SerializedName("goods_name")
    private String goodName;
    @SerializedName("img_url")
    private String imgUrl;
    private String route;
    /**
     * A plain String that is never checked against the constants below; compare with
     * DUIBA.equals(goods_source) so that a null source gives false instead of throwing.
     */
    private String goods_source;
    public static final String DUIBA = "DUIBA"; //兑吧
    public static final String CRM = "CRM";

    public String getGoods_source() {
        return goods_source;
    }

    public void setGoods_source(String goods_source) {
        this.goods_source = goods_source;
    }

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

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }
}
