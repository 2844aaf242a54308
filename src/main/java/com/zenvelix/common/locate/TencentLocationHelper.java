/*
 * Relays Tencent location updates, handing each good fix both to a Callback and to a map
 * LocationSource listener. setCallback starts updates and stopLocation removes them and clears the
 * callback and last fix. onLocationChanged drops fixes that carry an error or no city, copies each
 * good fix into an android Location for the map listener, and stops updates once two fixes in a
 * row are at most 50 apart by TencentLocationUtils.distanceBetween. activate stores the map's
 * listener, while deactivate only logs.
 */
package com.zenvelix.common.locate;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;

import com.blankj.utilcode.util.LogUtils;

public class TencentLocationHelper implements TencentLocationListener, LocationSource {
    private Callback callback;
    private Context context;

    private OnLocationChangedListener locationListener;

    /**
     * Previous good fix, compared with each new one to decide when updates can stop.
     */
    private TencentLocation lastLocation;

    public TencentLocationHelper(Context context) {
        this.context = context;
    }

    public interface Callback {
        void onLocation(TencentLocation location);

        /**
         * 定位状态
         *
         * @param isEnable 状态
         * @param name     名称
         */
        void onStatus(boolean isEnable, String name);
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Fixes without a city name are ignored like errors, so neither listener hears of them.
        if (error == TencentLocation.ERROR_OK && location != null && !TextUtils.isEmpty(location.getCity())){
            //定位成功
            Location targetLocation = new Location("TencentLocation");
            targetLocation.setAccuracy(location.getAccuracy());
            targetLocation.setAltitude(location.getAltitude());
            targetLocation.setBearing(location.getBearing());
            targetLocation.setLatitude(location.getLatitude());
            targetLocation.setLongitude(location.getLongitude());
            targetLocation.setSpeed(location.getSpeed());
            targetLocation.setTime(location.getTime());
            LogUtils.d("LocationSelect", location.getProvince());
            if (null != this.lastLocation){
                double dis = TencentLocationUtils.distanceBetween(location, this.lastLocation);
                // Example: a new fix 30 from the last one calls stopLocation, which nulls
                // callback, so that fix still reaches the map listener below but not the Callback.
                if (dis <= 50){
                    stopLocation();
                }
            }
            // Stored even right after stopLocation cleared it, so lastLocation is non-null again
            // after a stop.
            lastLocation = location;

            if (this.callback != null){
                this.callback.onLocation(location);
            }

            if (this.locationListener != null){
                this.locationListener.onLocationChanged(targetLocation);
            }
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        if (this.callback != null){
            // Status 1 is reported as enabled and any other value as disabled.
            this.callback.onStatus(status == 1, name);
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        LogUtils.d("LocationSelect", "activate");
        // Kept until replaced; deactivate does not clear it, so the map listener keeps receiving
        // fixes while updates run.
        this.locationListener = listener;
    }

    @Override
    public void deactivate() {
        LogUtils.d("LocationSelect", "deactivate");
    }


    /**
     * Setting the callback also starts updates, even when it is null; call stopLocation to end
     * them.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
        TencentLocationManager locationManager = TencentLocationManager.getInstance(this.context);
        locationManager.requestLocationUpdates(
                TencentLocationRequest.create()
                        .setInterval(1000)
                        .setIndoorLocationMode(true)
                        .setAllowDirection(true)
                        .setAllowGPS(true)
                        .setRequestLevel(3),
                this);
    }

    /**
     * Also called from onLocationChanged once fixes settle; afterwards no Callback hears of fixes
     * until setCallback is called again, which also restarts updates.
     */
    public void stopLocation() {
        TencentLocationManager locationManager = TencentLocationManager.getInstance(this.context);
        locationManager.removeUpdates(this);
        this.callback = null;
        this.lastLocation = null;
    }

}
