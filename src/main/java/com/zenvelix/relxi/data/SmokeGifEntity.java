/*
 * Public-field record for one taste: its id, code, name, background colour, and the icon, gif and
 * image references for it.
 */
package com.zenvelix.relxi.data;

public class SmokeGifEntity {

    public long id;
    public String icon;
    public String gif1;
    public String gif2;
    public String gif3;
    public String img1;
    public String img2;
    public String taste_background_color;
    public String taste_code;
    public String taste_name;

}
