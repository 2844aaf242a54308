/*
 * Holds an image url and its width and height, kept as strings, set through the only constructor;
 * the fields are public, so they can still be changed afterwards.
 */
package com.zenvelix.social.data.entity;

public class PostInfoImageEntity {
    public String img;
    public String width;
    public String height;

    public PostInfoImageEntity(String img, String width, String height) {
        this.img = img;
        this.width = width;
        this.height = height;
    }
}
