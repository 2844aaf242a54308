package com.cynolio.relx.relx.bean;

import java.util.List;

public class ProductShopBean {
    private String storeName;
    private String distanceDesc;
    private String storeStarLevel;
    private String openingTime;
    private String closingTime;
    private String storeAddress;
    private List<String> storeTags;
    private List<String> storeActivities;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getDistanceDesc() {
        return distanceDesc;
    }

    public void setDistanceDesc(String distanceDesc) {
        this.distanceDesc = distanceDesc;
    }

    public String getStoreStarLevel() {
        return storeStarLevel;
    }

    public void setStoreStarLevel(String storeStarLevel) {
        this.storeStarLevel = storeStarLevel;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public List<String> getStoreTags() {
        return storeTags;
    }

    public void setStoreTags(List<String> storeTags) {
        this.storeTags = storeTags;
    }

    public List<String> getStoreActivities() {
        return storeActivities;
    }

    public void setStoreActivities(List<String> storeActivities) {
        this.storeActivities = storeActivities;
    }
}
