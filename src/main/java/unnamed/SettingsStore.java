/*
 * Reads user settings from the "WS_SP" preferences file in two ways. getLanguageType on the
 * singleton goes through SharedPrefsManager's cached wrapper for that file. The static get opens
 * the file from a given context and picks the typed getter from the class of the default value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户设置存储，与 UserPrefs 同一个文件（"WS_SP"）
 */
public class SettingsStore {

    public static final String FILE_NAME = "WS_SP";

    private static final SettingsStore instance = new SettingsStore();

    private SettingsStore() {
    }

    public static SettingsStore getInstance() {
        return instance;
    }

    /**
     * 语言类型，0 为默认（中文）
     */
    public int getLanguageType() {
        return SharedPrefsManager.getInstance(FILE_NAME).getInt("languageType", 0);
    }

    /**
     * 按默认值的类型读取，默认值为 null 时按字符串读取
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // A default of 5 reads an int; a String or a Double default falls through to getString
        // with its toString, so 1.5 becomes "1.5". A key stored under another type makes the
        // Android getter throw ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
