// Stand-in for the Tencent place search SDK (com.tencent.lbssearch): a place, as the runner gives it.
package com.tencent.lbssearch.httpresponse;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Poi {
    public String id;
    public String title;
    public String address;
    public LatLng latLng;

    public Poi(String id, String title, String address, LatLng latLng) {
        this.id = id;
        this.title = title;
        this.address = address;
        this.latLng = latLng;
    }
}
