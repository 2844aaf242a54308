/*
 * Holds the manual text as a single string.
 */
package com.zenvelix.mine.data.entity;

/**
 * 使用说明
 */
public class SelectManualBean {

    private String content;

    public String getContent() {
        return content;
    }

}
