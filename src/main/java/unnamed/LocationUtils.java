/*
 * Queries the system LocationManager through the application context to tell whether GPS, or any
 * location provider, is on, and opens the system location settings screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * 定位服务相关
 */
public final class LocationUtils {

    /**
     * 判断是否有打开GPS服务
     *
     * @return
     */
    public static boolean isGpsEnabled() {
        LocationManager locationManager =
                (LocationManager) AppContext.getContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 判断网络定位和gps定位是否打开
     *
     * @return
     */
    public static boolean isLocationEnabled() {
        LocationManager locationManager =
                (LocationManager) AppContext.getContext().getSystemService(Context.LOCATION_SERVICE);
        // The network provider is checked first and GPS only when the network provider is off; a
        // NullPointerException from a missing LocationManager yields false.
        boolean bNetwork = false;
        boolean bGps = false;
        try {
            bNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!bNetwork) {
                bGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
        } catch (NullPointerException nullpointerexception) {
            return false;
        }
        return bGps || bNetwork;
    }

    /**
     * 打开定位服务设置
     */
    public static void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an activity.
        AppContext.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
