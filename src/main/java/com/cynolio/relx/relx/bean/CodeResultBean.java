/*
 * Holds a server response decoded by Gson, with @SerializedName mapping snake_case JSON keys to
 * camelCase fields. It links three ProductBean entries and a LocalBroadcastBean tip card, and each
 * field has a plain getter and setter with no checks.
 */
package com.cynolio.relx.relx.bean;

import com.google.gson.annotations.SerializedName;

public class CodeResultBean {

    private int coins;
    /**
     * isGetCoin and isUserLimited are ints read straight from JSON; a missing key leaves them at
     * 0, as it does for coins, result and the limit.
     */
    @SerializedName("is_get_coin")
    private int isGetCoin;
    @SerializedName("is_user_limited")
    private int isUserLimited;
    /**
     * result and target carry no annotation, so their JSON keys must match the field names
     * exactly.
     */
    private int result;
    private String target;
    @SerializedName("tip_card")
    private LocalBroadcastBean tipsCard;
    /**
     * Each product field stays null when its key is missing, so callers must check before use.
     */
    @SerializedName("current_product")
    private ProductBean currentProduct;
    @SerializedName("new_product")
    private ProductBean newProduct;
    @SerializedName("hot_product")
    private ProductBean hotProduct;
    /**
     * The JSON key grant_coin_day_max_times fills scanLimitCount, so renaming the field is
     * harmless but changing the annotation stops this value from being decoded.
     */
    @SerializedName("grant_coin_day_max_times")
    private int scanLimitCount;

    public int getScanLimitCount() {
        return scanLimitCount;
    }

    public void setScanLimitCount(int scanLimitCount) {
        this.scanLimitCount = scanLimitCount;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getIsGetCoin() {
        return isGetCoin;
    }

    public void setIsGetCoin(int isGetCoin) {
        this.isGetCoin = isGetCoin;
    }

    public int getIsUserLimited() {
        return isUserLimited;
    }

    public void setIsUserLimited(int isUserLimited) {
        this.isUserLimited = isUserLimited;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public ProductBean getCurrentProduct() {
        return currentProduct;
    }

    public void setCurrentProduct(ProductBean currentProduct) {
        this.currentProduct = currentProduct;
    }

    public ProductBean getNewProduct() {
        return newProduct;
    }

    public void setNewProduct(ProductBean newProduct) {
        this.newProduct = newProduct;
    }

    public ProductBean getHotProduct() {
        return hotProduct;
    }

    public void setHotProduct(ProductBean hotProduct) {
        this.hotProduct = hotProduct;
    }

    public LocalBroadcastBean getTipsCard() {
        return tipsCard;
    }

    public void setTipsCard(LocalBroadcastBean tipsCard) {
        this.tipsCard = tipsCard;
    }
}
