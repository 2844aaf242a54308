/*
 * Groups the two lists of the welfare page configuration: the configured activities or navigation
 * entries, and the carousel banners.
 */
package com.cynolio.relx.relx.bean;

import java.util.List;

public class WelfareActiveConfigBean {

    /**
     * 配置的活动或者导航
     */
    private List<WelfareActiveBean> activities;
    /**
     * 轮播图
     */
    private List<WelfareBannerBean> banners;

    public List<WelfareActiveBean> getActivities() {
        return activities;
    }

    public void setActivities(List<WelfareActiveBean> activities) {
        this.activities = activities;
    }

    public List<WelfareBannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<WelfareBannerBean> banners) {
        this.banners = banners;
    }

}
