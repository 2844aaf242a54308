/*
 * Holds a picture url, title, router and a double width-to-height ratio in public fields, all
 * unset until assigned.
 */
package com.zenvelix.social.data.entity;

public class PostADEntity {

    public double width_height_ratio;
    public String pic_url;
    public String title;
    public String router;

}
