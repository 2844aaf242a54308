package com.zenvelix.social.data.entity;

/**
 * 社区首页的横幅。
 */
public class CommunityBannersEntity {

}
