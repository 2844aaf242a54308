/*
 * Wraps Tencent location updates in a singleton. Each start call registers a new wrapping listener
 * that records the latest successful fix and forwards every callback to the caller's
 * LocationCallback. init must run before start or stop, because both use the location manager that
 * it sets. stop unregisters every listener started so far, and getLastLocation still returns the
 * last good fix after stopping.
 */
package unnamed;

import android.app.Application;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位客户端：在腾讯定位之上，记住最后一次定位结果；stop 停止所有进行中的定位
 */
public class LocationClient {

    private static final LocationClient instance = new LocationClient();

    private TencentLocationManager locationManager;
    /**
     * Holds every listener handed to the manager, so that stop can unregister them all; access is
     * guarded by the list's own monitor.
     */
    private final List<TencentLocationListener> running = new ArrayList<>();
    private TencentLocation lastLocation;

    private LocationClient() {
    }

    public static LocationClient getInstance() {
        return instance;
    }

    public void init(Application application) {
        locationManager = TencentLocationManager.getInstance(application);
    }

    public void start(final LocationCallback callback) {
        TencentLocationListener listener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                // Only a non-null fix without an error replaces lastLocation. Failed updates still
                // reach the caller unchanged.
                if (location != null && error == TencentLocation.ERROR_OK) {
                    lastLocation = location;
                }
                callback.onLocationChanged(location, error, reason);
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
                callback.onStatusUpdate(name, status, desc);
            }
        };
        // Requests an update every 3000 ms with GPS allowed.
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(3000)
                .setRequestLevel(3) // 行政区划级别：结果带国家、省、市、区、街道
                .setAllowGPS(true);
        synchronized (running) {
            running.add(listener);
        }
        // The return code of requestLocationUpdates goes straight to the caller's onRequestStart.
        callback.onRequestStart(locationManager.requestLocationUpdates(request, listener));
    }

    public void stop() {
        synchronized (running) {
            for (TencentLocationListener listener : running) {
                locationManager.removeUpdates(listener);
            }
            running.clear();
        }
    }

    public TencentLocation getLastLocation() {
        return lastLocation;
    }
}
