/*
 * Holds one post label with display fields, a list selection flag and a sub-label flag that only
 * isSubLabel reads.
 */
package com.zenvelix.social.data.entity;

import java.io.Serializable;

/**
 * 动态标签
 */
public class PostLabelEntity implements Serializable {
    public static final int SUB_NO = 0;
    public static final int SUB_YES = 1;

    public int id;
    public String name;
    public String img_url;
    public String background_img;
    public String post_count;
    public String style_name;
    private int whether_sub_label;
    public boolean isSelect = false;

    /**
     * True only when whether_sub_label equals SUB_YES (1); the default 0 or any other value means
     * not a sub-label.
     */
    public boolean isSubLabel() {
        return whether_sub_label == SUB_YES;
    }
}
