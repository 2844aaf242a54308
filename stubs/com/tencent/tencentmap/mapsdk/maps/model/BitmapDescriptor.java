// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): a marker's icon; here the hue of the default pin.
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
