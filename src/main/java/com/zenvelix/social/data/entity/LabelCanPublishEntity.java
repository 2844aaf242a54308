package com.zenvelix.social.data.entity;

/**
 * 话题是否可发帖的查询结果。
 */
public class LabelCanPublishEntity {

}
