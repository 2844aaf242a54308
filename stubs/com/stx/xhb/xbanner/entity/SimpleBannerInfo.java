// Stand-in for XBanner (com.stx.xhb.xbanner.entity.SimpleBannerInfo): the base of a banner model; the url is what
// the page shows, the title is optional.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();

    public String getXBannerTitle() {
        return null;
    }
}
