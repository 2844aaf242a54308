/*
 * Groups the check-in label list with a link and the user's subscription flag.
 */
package com.zenvelix.social.data.entity;

import java.util.List;

/**
 * 打卡标签设置
 */
public class PunchCardLabelEntity {
    public List<PostLabelEntity> label_list;
    public String most_label_url;
    public boolean subscribed;
}
