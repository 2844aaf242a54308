// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): a location fix. No positioning service runs
// here: the runner makes one (coordinates, then the setters) and hands it to TencentLocationManager.setLocation.
package com.tencent.map.geolocation;

import java.util.ArrayList;
import java.util.List;

/**
 * A class built by the caller here, whereas the SDK hands out its fixes as an interface
 * implemented inside the SDK.
 */
public class TencentLocation {
    public static final int ERROR_OK = 0;
    public static final int ERROR_UNKNOWN = 404;

    private final double latitude;
    private final double longitude;
    private float accuracy;
    /**
     * Altitude, bearing and speed have no setters here, so their getters always give 0.
     */
    private double altitude;
    private float bearing;
    private float speed;
    /**
     * The time is when the object was made, not when any position was measured.
     */
    private long time = System.currentTimeMillis();
    private String nation = "";
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String street = "";
    private String address = "";
    private List<TencentPoi> poiList = new ArrayList<>();

    public TencentLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public TencentLocation setAccuracy(float accuracy) {
        this.accuracy = accuracy;
        return this;
    }

    public TencentLocation setProvince(String province) {
        this.province = province;
        return this;
    }

    public TencentLocation setCity(String city) {
        this.city = city;
        return this;
    }

    public TencentLocation setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public TencentLocation setDistrict(String district) {
        this.district = district;
        return this;
    }

    public TencentLocation setAddress(String address) {
        this.address = address;
        return this;
    }

    public TencentLocation setNation(String nation) {
        this.nation = nation;
        return this;
    }

    public TencentLocation setStreet(String street) {
        this.street = street;
        return this;
    }

    public TencentLocation setPoiList(List<TencentPoi> poiList) {
        this.poiList = poiList;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getBearing() {
        return bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getNation() {
        return nation;
    }

    public String getStreet() {
        return street;
    }

    public List<TencentPoi> getPoiList() {
        return poiList;
    }
}
