/*
 * Holds a serializable notice with content text and a route string, as used in
 * CommunityConfigEntity's notice list.
 */
package com.zenvelix.social.data.entity;

import java.io.Serializable;

public class NoticeListEntity implements Serializable {

    public String content;
    public String route;

}
