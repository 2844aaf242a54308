/*
 * Static lookups of app and device details. The channel is read from the manifest meta-data, and
 * the rest call utilcode's AppUtils and DeviceUtils. The version code and version name are each
 * available under two method names with the same result.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;

/**
 * The installed app's version, package, channel and device id.
 */
public class AppInfoUtil {

    /**
     * The "CHANNEL" meta-data of the application; empty when the manifest names none.
     */
    public static String getChannel() {
        try {
            ApplicationInfo info = AppContext.get().getPackageManager()
                    .getApplicationInfo(AppContext.get().getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares none; the value may be non-text, so
            // String.valueOf turns e.g. an integer 1001 into "1001".
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The error is logged and the method falls through to the empty-string result.
            Logger.e(e);
        }
        return "";
    }

    public static int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static int getAppVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    public static String getAppVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static String getAppPackageName() {
        return AppUtils.getAppPackageName();
    }

    public static String getDeviceId() {
        // This is the Android ID, not a hardware identifier.
        return DeviceUtils.getAndroidID();
    }

    public static void exitApp() {
        AppUtils.exitApp();
    }
}
