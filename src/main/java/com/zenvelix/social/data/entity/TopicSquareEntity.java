/*
 * Holds one topic. Its title, picture, subtitle and tag_id are public fields. Heat and unread
 * count are private, and only unreadCount can be changed through a setter.
 */
package com.zenvelix.social.data.entity;

/**
 * 话题（广场、订阅、排行、首页话题条）。
 */
public class TopicSquareEntity {

    public String tag_id;
    public String topic_title;
    public String topic_pic_url;
    public String topic_subtitle;

    private String heatShow;
    private int unreadCount;

    public String getHeatShow() {
        return heatShow;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
