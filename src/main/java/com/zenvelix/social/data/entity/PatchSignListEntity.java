/*
 * Read-only record of a description and a creation time, with the time kept as an unparsed string.
 */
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

    public String getCreate_time() {
        return create_time;
    }
}
