/*
 * Holds one topic under a category: id, name, subtitle, image URL and latest post text.
 */
package com.zenvelix.social.data.entity;

/**
 * 分类下的话题。
 */
public class TopicClassyItemBean {

    private String id;
    private String name;
    private String subTitle;
    private String imgUrl;
    /**
     * Kept as a plain String, so any trimming for display is up to the caller.
     */
    private String lastPostContent;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLastPostContent() {
        return lastPostContent;
    }
}
