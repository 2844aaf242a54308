package com.zenvelix.social.data.entity;

/**
 * 补签记录。
 */
public class PatchSignListEntity {

    private String description;
    private String create_time;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
