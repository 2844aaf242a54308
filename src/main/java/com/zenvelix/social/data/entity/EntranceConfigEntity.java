package com.zenvelix.social.data.entity;

import java.io.Serializable;

/**
 * 社区首页的入口配置。
 */
public class EntranceConfigEntity implements Serializable {

}
