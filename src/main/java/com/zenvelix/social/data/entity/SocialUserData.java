/*
 * Pairs a community bean with a member bean so both travel as one value.
 */
package com.zenvelix.social.data.entity;

public class SocialUserData {
    public CommunityBean communityBean;
    public MemberBean data;

    public SocialUserData(CommunityBean communityBean, MemberBean data) {
        this.communityBean = communityBean;
        this.data = data;
    }
}
