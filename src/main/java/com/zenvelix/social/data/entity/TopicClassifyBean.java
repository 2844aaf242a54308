/*
 * Holds one topic category's id and name as read-only strings.
 */
package com.zenvelix.social.data.entity;

/**
 * 话题分类。
 */
public class TopicClassifyBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
