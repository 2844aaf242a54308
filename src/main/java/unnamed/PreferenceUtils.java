/*
 * Each call opens the file through the application context, so no caller's Activity is kept.
 * putString writes with apply, so the new value is readable at once while the disk write happens
 * in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 默认 SharedPreferences 文件（SharedPrefsManager.DEFAULT_NAME）的存取
 */
public class PreferenceUtils {

    private PreferenceUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(SharedPrefsManager.DEFAULT_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }
}
