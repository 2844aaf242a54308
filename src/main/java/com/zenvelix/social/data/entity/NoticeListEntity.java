package com.zenvelix.social.data.entity;

/**
 * Pairs a content string with a route string. Both start null.
 */
public class NoticeListEntity {

    public String content;
    public String route;

}
