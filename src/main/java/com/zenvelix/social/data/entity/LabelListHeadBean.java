/*
 * Read-only header data: a name, a background image, a count and a show flag.
 */
package com.zenvelix.social.data.entity;

/**
 * 话题页头部数据。
 */
public class LabelListHeadBean {

    private String name;
    private String backgroundImg;
    private int count;
    private boolean show;

    public String getName() {
        return name;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public int getCount() {
        return count;
    }

    /**
     * Named getShow rather than isShow; returns false when never set.
     */
    public boolean getShow() {
        return show;
    }
}
