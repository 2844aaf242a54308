package com.zenvelix.social.data.entity;

/**
 * 社区首页的入口配置。
 */
public class EntranceConfigEntity {

}
