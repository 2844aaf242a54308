/*
 * Gives device facts to callers; the Android ID and the root check come from utilcode's
 * DeviceUtils, and the rest is read straight from android.os.Build fields.
 */
package unnamed;

import android.os.Build;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * 设备信息：设备标识、厂商、型号、系统版本、是否 root
 */
public class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * 设备标识（Android ID）
     */
    public static String getDeviceId() {
        // From Android 8 onward the platform scopes this ID to the app's signing key and user, so
        // other apps see a different value.
        return DeviceUtils.getAndroidID();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 设备名：厂商 + 型号
     */
    public static String getDeviceName() {
        // The two Build fields joined by a single space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * 系统版本名，如 "10"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemVersionName() {
        // Returns the same release string as getSystemVersion.
        return Build.VERSION.RELEASE;
    }

    public static String getOsVersionName() {
        // Also the same release string as getSystemVersion.
        return Build.VERSION.RELEASE;
    }

    /**
     * 系统 API 级别，如 29
     */
    public static int getSystemVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public static int getSdkVersionCode() {
        // Returns the same API level as getSystemVersionCode.
        return Build.VERSION.SDK_INT;
    }

    /**
     * 是否已 root（越狱）
     */
    public static boolean isJailbreak() {
        // The answer comes from the library's own check, so it reflects what that check finds on
        // the device.
        return DeviceUtils.isDeviceRooted();
    }
}
