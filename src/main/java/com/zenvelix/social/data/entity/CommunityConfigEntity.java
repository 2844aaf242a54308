/*
 * Gathers community page configuration: a notice list, an activity bean, default words, a route, a
 * background picture url, banners and entrance configs. Some fields are public and also have
 * accessors, while others are private, and the setters do nothing beyond assignment, so direct
 * writes and setter calls behave the same. The class implements Serializable, and of the nested
 * types NoticeListEntity and CommunityBean are serializable as well.
 */
package com.zenvelix.social.data.entity;

import java.io.Serializable;
import java.util.List;

public class CommunityConfigEntity implements Serializable {

    /**
     * The list stays null until it is set, so callers iterating it get a NullPointerException if
     * it was never assigned.
     */
    private List<NoticeListEntity> as_activity_notice_list;

    public List<NoticeListEntity> getAs_activity_notice_list() {
        return as_activity_notice_list;
    }

    public void setAs_activity_notice_list(List<NoticeListEntity> as_activity_notice_list) {
        this.as_activity_notice_list = as_activity_notice_list;
    }

    /**
     * Since this field is public, code can assign it directly, which is equivalent to calling the
     * setter.
     */
    public CommunityBean community_activity_response;

    public CommunityBean getCommunity_activity_response() {
        return community_activity_response;
    }

    public void setCommunity_activity_response(CommunityBean community_activity_response) {
        this.community_activity_response = community_activity_response;
    }

    /**
     * The public String fields from here on default to null and are passed through without any
     * checks.
     */
    public String default_words;

    public String getDefault_words() {
        return default_words;
    }

    public void setDefault_words(String default_words) {
        this.default_words = default_words;
    }

    public String route;

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String guardian_background_pic_url;

    public String getGuardian_background_pic_url() {
        return guardian_background_pic_url;
    }

    public void setGuardian_background_pic_url(String guardian_background_pic_url) {
        this.guardian_background_pic_url = guardian_background_pic_url;
    }


    /**
     * This field is private, unlike the public ones above, so it can be reached only through its
     * accessors.
     */
    private List<CommunityBannersEntity> community_banners;

    public List<CommunityBannersEntity> getCommunity_banners() {
        return community_banners;
    }

    public void setCommunity_banners(List<CommunityBannersEntity> community_banners) {
        this.community_banners = community_banners;
    }

    private List<EntranceConfigEntity> entrance_config_response_list;

    public List<EntranceConfigEntity> getEntrance_config_response_list() {
        return entrance_config_response_list;
    }

    public void setEntrance_config_response_list(List<EntranceConfigEntity> entrance_config_response_list) {
        this.entrance_config_response_list = entrance_config_response_list;
    }
}
