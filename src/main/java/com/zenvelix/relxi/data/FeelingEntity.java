/*
 * Serializable holder of nine public String fields about a post, its author and its taste; it has
 * no logic.
 */
package com.zenvelix.relxi.data;

import java.io.Serializable;

public class FeelingEntity implements Serializable {
    public String user_id;
    public String user_name;
    public String head_img_url;
    public String taste_code;
    public String taste_name;
    public String posts_id;
    public String posts_content;
    public String posts_background_pic_url;
    public String post_time;
}
