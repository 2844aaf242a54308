// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): how the own location is shown (the type is kept).
package com.tencent.tencentmap.mapsdk.maps.model;

public class MyLocationStyle {
    private int myLocationType;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }
}
