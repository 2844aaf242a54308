/*
 * Describes the personal-page popup: whether it shows, and its name, image and address.
 */
package com.zenvelix.mine.data.entity;

/**
 * 个人页弹窗
 */
public class MinePopEntity {

    /**
     * This is false when unset, so no popup is shown unless the value is true.
     */
    private boolean popup;
    private String name;
    private String img;
    private String url;

    public boolean isPopup() {
        return popup;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

}
