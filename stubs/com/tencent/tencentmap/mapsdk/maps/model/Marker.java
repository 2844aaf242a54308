// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): a marker on the map; with a fixing point it stays at that screen point while the map moves.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {
    private final LatLng position;
    private int fixingX;
    private int fixingY;
    private boolean fixingPointEnable;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setFixingPoint(int x, int y) {
        fixingX = x;
        fixingY = y;
    }

    public void setFixingPointEnable(boolean enable) {
        fixingPointEnable = enable;
    }
}
