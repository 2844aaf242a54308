/*
 * Read-only city record. With no setters, its three strings can only be filled when the object is
 * created and otherwise stay null.
 */
package com.zenvelix.social.data.entity;

/**
 * 城市；section 是索引字母。
 */
public class CityEntity {

    private String code;
    private String full_name;
    private String section;

    public String getCode() {
        return code;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getSection() {
        return section;
    }
}
