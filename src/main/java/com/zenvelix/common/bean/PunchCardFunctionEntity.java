/*
 * Serializable item with id, image URL, description, integer sequence and link address, all in
 * public fields.
 */
package com.zenvelix.common.bean;

import java.io.Serializable;

/**
 * 轻打卡实体类
 */
public class PunchCardFunctionEntity implements Serializable {

    public String id;
    public String img_url;
    public String description;
    public int sequence;
    public String link_address;

}
