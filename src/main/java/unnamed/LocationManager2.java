/*
 * Singleton front for location. init hands the Application to LocationClient, and the cached
 * getters read the last fix that LocationListener wrote to the "spLocation" preferences. Any
 * missing or implausible value triggers requestLocation. Requests need init to have run and coarse
 * location permission to be granted. They share one lazily created LocationListener, whose
 * isLocating flag keeps a second start from overlapping a running one.
 */
package unnamed;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.tencent.map.geolocation.TencentLocation;

/**
 * 位置管理器
 */
public class LocationManager2 {

    private Application application;
    private LocationListener locationListener;

    static final class Holder {
        private static final LocationManager2 instance = new LocationManager2();
    }

    private LocationManager2() {

    }

    public static LocationManager2 getInstance() {
        return Holder.instance;
    }


    public void init(Application application) {
        this.application = application;

        // 初始化定位
        LocationClient.getInstance().init(this.application);
    }

    /**
     * 获取本地缓存纬度
     *
     * @return latitude
     */
    public String getCachedLatitude() {
        String latitude = PrefsProvider.get("spLocation").getString("spLat", "0");
        // A value below 1, including the default "0", counts as missing: it starts a request but
        // still returns the old value, and the new fix arrives later through LocationListener.
        // isEmpty is checked first, so an empty string is never parsed.
        if (TextUtils.isEmpty(latitude)
                || Double.parseDouble(latitude) < 1) {
            // 定位采集 latitude 错误
            requestLocation();
        }
        return latitude;
    }

    /**
     * 获取本地缓存经度
     *
     * @return longitude
     */
    public String getCachedLongitude() {
        String longitude = PrefsProvider.get("spLocation").getString("spLng", "0");
        if (TextUtils.isEmpty(longitude)
                || Double.parseDouble(longitude) < 1) {
            // 定位数据采集 longitude 错误
            requestLocation();
        }
        return longitude;
    }

    /**
     * 获取本地缓存位置
     *
     * @return address
     */
    public String getCachedAddress() {
        // Only emptiness is checked here, since an address is stored only when it is non-empty.
        String address = PrefsProvider.get("spLocation").getString("spAddress");
        if (TextUtils.isEmpty(address)) {
            // 用户位置信息缺失
            requestLocation();
        }
        return address;
    }


    /**
     * 请求获取用户位置
     */
    public void requestLocation() {
        try {
            // Returns quietly until init has stored the Application.
            if (this.application == null) {
                return;
            }
            int permission = ActivityCompat.checkSelfPermission(this.application,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            Logger.debug(new Object[]{"Location Permission is " + (permission == PackageManager.PERMISSION_GRANTED)});
            if (permission != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (null == locationListener) {
                locationListener = new LocationListener();
                startLocationUpdates();
            } else {
                //已经定位在就不需要重新定位了
                if (!locationListener.isLocating()) {
                    startLocationUpdates();
                }
            }
        } catch (Exception e) {
            // Exceptions from the permission check or the client start are logged by message and
            // not rethrown.
            Logger.error(new Object[]{e.getMessage()});
        }
    }


    public void registerListener(LocationListener listener) {
        // Starts the client with the caller's listener, bypassing the isLocating check and the
        // managed listener.
        LocationClient.getInstance().start(listener);
    }

    /**
     * 定位位置
     */
    private void startLocationUpdates() {
        LocationClient.getInstance().start(locationListener);
    }

    public void stopLocation() {
        LocationClient.getInstance().stop();
    }

    public TencentLocation getLastLocation() {
        return LocationClient.getInstance().getLastLocation();
    }
}
