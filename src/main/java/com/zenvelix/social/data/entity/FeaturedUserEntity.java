/*
 * Stores follow state as an int: getIsFollow is true only for 1 (so 2 reads false), and setFollow
 * writes 1 or 0.
 */
package com.zenvelix.social.data.entity;

public class FeaturedUserEntity {
    public String user_id;
    public String head_img;
    public String nick_name;
    public boolean is_polaris_author;
    public int isFollow;

    public boolean getIsFollow() {
        return isFollow == 1;
    }

    public void setFollow(boolean follow) {
        this.isFollow = follow ? 1 : 0;
    }
}
