// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): distance in metres between two fixes
// (great-circle, haversine).
package com.tencent.map.geolocation;

public class TencentLocationUtils {
    public static double distanceBetween(TencentLocation a, TencentLocation b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.sqrt(h));
    }
}
