/*
 * Keeps one SharedPrefsManager per preferences file name in a static map, each wrapping the
 * SharedPreferences opened from the application context. Typed put methods write one key per edit.
 * The get methods fill in fixed defaults when the caller gives none.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences 存取，一个文件名一个实例
 *
 * Writes go through apply(), so they are visible at once to every reader in the process and
 * reach the file in the background.
 */
public class SharedPrefsManager {

    /**
     * 默认文件名
     */
    public static final String DEFAULT_NAME = "relx_sp";

    /**
     * Touched only inside the synchronized getInstance, and entries are never removed, so each
     * name keeps one wrapper for the life of the process.
     */
    private static final Map<String, SharedPrefsManager> instances = new HashMap<>();

    private final SharedPreferences sp;

    private SharedPrefsManager(String name) {
        sp = AppContext.get().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPrefsManager getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    /**
     * Synchronized so that two threads asking for the same new name cannot each create and store
     * their own wrapper.
     */
    public static synchronized SharedPrefsManager getInstance(String name) {
        SharedPrefsManager instance = instances.get(name);
        if (instance == null) {
            instance = new SharedPrefsManager(name);
            instances.put(name, instance);
        }
        return instance;
    }

    public void put(String key, String value) {
        // Each put is its own edit, so writing several keys means several separate applies.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * The putX methods only route to the matching put overload.
     */
    public void putString(String key, String value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public String getString(String key) {
        // A missing key gives "" here, -1 from getInt and getLong, and false from getBoolean.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        // Empties only this wrapper's file; files under other names are untouched.
        sp.edit().clear().apply();
    }
}
