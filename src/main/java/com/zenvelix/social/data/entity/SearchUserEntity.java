/*
 * Holds one user found by search, with follower counts that the getters format for display.
 */
package com.zenvelix.social.data.entity;

import unnamed.NumberFormatUtils;

public class SearchUserEntity {
    public String id;
    public String head_img;
    public String nick_name;
    public String verified_icon;
    public int be_followed_num;
    public int followed_num;
    public boolean is_follow;
    public int level;

    /**
     * Turns the int into a string and passes it to NumberFormatUtils.formatCount to get the
     * display text.
     */
    public String getBeFollowedNumShow() {
        return NumberFormatUtils.formatCount(String.valueOf(be_followed_num));
    }

    public String getFollowedNumShow() {
        return NumberFormatUtils.formatCount(String.valueOf(followed_num));
    }
}
