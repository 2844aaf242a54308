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

    public void setCode(String code) {
        this.code = code;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
