/*
 * One menu entry: icon, name, route and load type, which Gson can fill from JSON, plus an int
 * defaultIcon. Apart from the route field, which is mapped from a different JSON key, every field
 * is read and written as it is.
 */
package com.zenvelix.mine.data.entity;

import com.google.gson.annotations.SerializedName;

public class MineFunctionBean {
    private String icon;
    private String name;
    /**
     * Gson reads this from the JSON key routing_address, not from a key named routAddress.
     */
    @SerializedName("routing_address")
    private String routAddress;
    private String load_type;

    /**
     * Has no SerializedName, so Gson fills it only from a key named defaultIcon; otherwise it
     * stays 0 until setDefaultIcon is called.
     */
    private int defaultIcon;

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLoad_type() {
        return load_type;
    }

    public void setLoad_type(String load_type) {
        this.load_type = load_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoutAddress() {
        return routAddress;
    }

    public void setRoutAddress(String routAddress) {
        this.routAddress = routAddress;
    }
}
