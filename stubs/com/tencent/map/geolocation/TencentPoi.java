// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): a place near a location fix, as the runner
// gives it.
package com.tencent.map.geolocation;

public class TencentPoi {
    private final String uid;
    private final String name;
    private final String address;
    private final double latitude;
    private final double longitude;

    public TencentPoi(String uid, String name, String address, double latitude, double longitude) {
        this.uid = uid;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
