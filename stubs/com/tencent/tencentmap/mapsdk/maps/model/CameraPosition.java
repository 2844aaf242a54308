// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): where the map looks.
package com.tencent.tencentmap.mapsdk.maps.model;

public class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
