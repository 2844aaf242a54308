package com.zenvelix.social.data.entity;

import java.io.Serializable;

/**
 * 社区首页的横幅。
 */
public class CommunityBannersEntity implements Serializable {

}
