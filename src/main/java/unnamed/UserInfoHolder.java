/*
 * Holds no state: getInstance hands back the LoginManager singleton, and getValue opens the
 * preferences file on every call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息：当前用户即 LoginManager；getValue 按默认值的类型读 "WS_SP" 中的一项
 */
public class UserInfoHolder {

    private UserInfoHolder() {
    }

    public static LoginManager getInstance() {
        return LoginManager.getInstance();
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(SettingsStore.FILE_NAME, Context.MODE_PRIVATE);
        // The runtime type of the default picks the getter, e.g. 0 picks getInt and 0L picks
        // getLong; a null default falls to getString, and any other type, such as a Double, fails
        // the String cast with ClassCastException.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }
}
