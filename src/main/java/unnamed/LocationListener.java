package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.map.geolocation.TencentLocation;

/**
 * Receives location results from LocationClient. On a successful fix it stores the coordinates and
 * address in the "spLocation" preferences that LocationManager2's cached getters read, and sends
 * the place to two analytics services. isLocating marks an outstanding request from onRequestStart
 * until a non-null result arrives. lastUpdateTime is set at construction and again at each request
 * start, and is the base for the reported fix time.
 */
public class LocationListener implements LocationCallback {

    private long lastUpdateTime = System.currentTimeMillis();
    private boolean isLocating = false;

    public boolean isLocating() {
        return this.isLocating;
    }

    @Override
    public void onRequestStart(long status) {
        lastUpdateTime = System.currentTimeMillis();
        // Cleared once the client is stopped on a location result; LocationManager2 uses this flag
        // to avoid starting a second request.
        isLocating = true;
    }

    @Override
    public void onStatusUpdate(String provider, int status, String msg) {
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        Logger.debugTag("Location", new Object[]{error, reason, null});
        // A null location leaves isLocating true and the client running, so
        // LocationManager2.requestLocation keeps skipping new starts meanwhile.
        if (location == null) {
            return;
        }
        // Stops the client on any non-null location, error or not, and clears isLocating with it.
        LocationClient.getInstance().stop();
        isLocating = false;
        Logger.debugTag("Location", new Object[]{error, reason, location.getLatitude(), location.getAddress()});
        if (error == TencentLocation.ERROR_OK) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            String strAddress = location.getAddress();
            // Stored as decimal strings, which LocationManager2.getCachedLatitude and
            // getCachedLongitude parse back with Double.parseDouble.
            PrefsProvider.get("spLocation").put("spLat", String.valueOf(latitude));
            PrefsProvider.get("spLocation").put("spLng", String.valueOf(longitude));
            // An empty address leaves the previously stored one in place.
            if (!TextUtils.isEmpty(strAddress)) {
                PrefsProvider.get("spLocation").put("spAddress", String.valueOf(strAddress));
            }

            SensorsAnalytics.setGpsLocation(latitude, longitude);
            // The same five place fields go to SensorsAnalytics as super properties and to
            // AnalyticsManager as profile fields.
            SensorsAnalytics.superPropertiesBuilder()
                    .put("user_country", location.getNation())
                    .put("user_province", location.getProvince())
                    .put("user_city", location.getCity())
                    .put("user_district", location.getDistrict())
                    .put("user_street", location.getStreet())
                    .register();

            SensorsAnalytics.eventBuilder().track2(EventKeys.BottomTab.gpsInit);

            AnalyticsManager.getInstance().setLatitude(latitude);
            AnalyticsManager.getInstance().setLongitude(longitude);

            AnalyticsManager.getInstance().profile()
                    .put("user_country", location.getNation())
                    .put("user_province", location.getProvince())
                    .put("user_city", location.getCity())
                    .put("user_district", location.getDistrict())
                    .put("user_street", location.getStreet())
                    .send();
            long newTime = System.currentTimeMillis();
            // The reported cost runs from the last request start to now; for example, a start at
            // 2000 ms and a fix at 3200 ms gives 1200.
            AnalyticsManager.getInstance().event().put(EventKeys.GpsTrace.gpsCostTime, newTime - lastUpdateTime)
                    .put(EventKeys.GpsTrace.gpsResult, error)
                    .track(EventKeys.GpsTrace.appGpsAm);
            isLocating = false;
            Log.d("Location", "onLocationChanged: stop");
        }
    }
}
