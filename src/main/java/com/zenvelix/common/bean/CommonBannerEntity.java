/*
 * Banner item for the XBanner widget: getXBannerUrl returns img_url as the image source, and the
 * other public fields carry the item's id, order, description and link.
 */
package com.zenvelix.common.bean;

import java.io.Serializable;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * Banner
 */
public class CommonBannerEntity extends SimpleBannerInfo implements Serializable {

    public String id;
    public String img_url;
    public int sequence;
    public String description;
    public String link_address;


    @Override
    public Object getXBannerUrl() {
        return getXBannerUrl_2();
    }

    public String getXBannerUrl_2() {
        return img_url;
    }


}
