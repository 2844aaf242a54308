/*
 * Holds one product with its name, series, flavour and taste degree fields as strings, plus a type
 * and a like flag.
 */
package com.zenvelix.social.data.entity;

import com.google.gson.annotations.SerializedName;

public class ProductAmmunitionsEntity {
    public String id;
    public String name;
    public String pic_url;
    public String series_id;
    public String series_name;
    public String flavor_id;
    public String flavor_name;
    public String degree_sweet;
    public String degree_cold;
    public String degree_rich;
    public int type;
    public boolean like;
    /**
     * Maps the JSON key flavor_type onto this camel-case field; the other fields match their keys
     * by name.
     */
    @SerializedName("flavor_type")
    public int flavorType;
}
