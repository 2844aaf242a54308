/*
 * Wraps a single CommunityBean in a public field that is null until assigned.
 */
package com.zenvelix.social.data.entity;

public class CommunityResp {


    public CommunityBean community_activity_response;
}
