// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): maps coordinates to points of the map view: the camera target sits at the view's centre, at a fixed scale.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Projection {
    private static final double PIXELS_PER_DEGREE = 100000;
    private final MapView view;
    private final LatLng center;

    Projection(MapView view, LatLng center) {
        this.view = view;
        this.center = center;
    }

    public Point toScreenLocation(LatLng latLng) {
        int x = view.getWidth() / 2 + (int) ((latLng.longitude - center.longitude) * PIXELS_PER_DEGREE);
        int y = view.getHeight() / 2 - (int) ((latLng.latitude - center.latitude) * PIXELS_PER_DEGREE);
        return new Point(x, y);
    }
}
