/*
 * Carries a location choice between screens. type says which other fields are filled in. A city
 * choice sets name and code, and a place choice sets locationInfo and showLocation.
 */
package com.zenvelix.social.event;

import com.zenvelix.social.data.entity.LocationPoiEntity;

/**
 * 位置选择结果：type 0 是选了城市（cityName、code），type 1 是选了地点（showLocation 为 false 时表示不显示位置）。
 */
public class LocationEvent {

    private int type;

    private String cityName;

    /**
     * Has a setter but no getter, so readers of the event cannot get the code back from it.
     */
    private String code;

    /**
     * Defaults to false, so a type 1 event that never sets it means the location is not shown.
     */
    private boolean showLocation;

    private LocationPoiEntity locationInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isShowLocation() {
        return showLocation;
    }

    public void setShowLocation(boolean showLocation) {
        this.showLocation = showLocation;
    }

    public LocationPoiEntity getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(LocationPoiEntity locationInfo) {
        this.locationInfo = locationInfo;
    }
}
