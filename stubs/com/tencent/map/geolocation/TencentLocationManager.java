// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): answers each request, on the main thread,
// with the location the runner set through setLocation (ERROR_OK), or with no location and ERROR_UNKNOWN while none
// is set; a location set later reaches every listener still registered.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TencentLocationManager {
    private static final TencentLocationManager INSTANCE = new TencentLocationManager();
    private static TencentLocation location;

    private final List<TencentLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TencentLocationManager getInstance(Context context) {
        return INSTANCE;
    }

    /** The runner's location; null means no fix can be had. */
    public static void setLocation(TencentLocation newLocation) {
        location = newLocation;
        for (TencentLocationListener listener : new ArrayList<>(INSTANCE.listeners)) INSTANCE.deliver(listener);
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
        deliver(listener);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }

    private void deliver(final TencentLocationListener listener) {
        handler.post(() -> {
            if (!listeners.contains(listener)) return;
            TencentLocation fix = location;
            if (fix != null) listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
            else listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location");
        });
    }
}
