/*
 * Holds the image address of one personal-page banner and the link it opens.
 */
package com.zenvelix.mine.data.entity;

/**
 * 个人页 banner
 */
public class BannerEntity {

    private String imageUrl;
    private String link_address;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink_address() {
        return link_address;
    }

}
