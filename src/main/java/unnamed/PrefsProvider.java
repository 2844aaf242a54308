/*
 * Static aliases over SharedPrefsManager. Both no-argument methods return
 * SharedPrefsManager.getInstance(), and the four methods that take a name return
 * getInstance(name), so each gives the same result as calling SharedPrefsManager directly.
 */
package unnamed;

/**
 * 按文件名取 SharedPreferences 存储（SharedPrefsManager），不传名字时用默认文件
 */
public class PrefsProvider {

    private PrefsProvider() {
    }

    public static SharedPrefsManager getInstance() {
        return SharedPrefsManager.getInstance();
    }

    public static SharedPrefsManager getInstance(String name) {
        return SharedPrefsManager.getInstance(name);
    }

    public static SharedPrefsManager getPrefs() {
        return SharedPrefsManager.getInstance();
    }

    public static SharedPrefsManager getPrefs(String name) {
        return SharedPrefsManager.getInstance(name);
    }

    public static SharedPrefsManager get(String name) {
        return SharedPrefsManager.getInstance(name);
    }

    public static SharedPrefsManager getStore(String name) {
        return SharedPrefsManager.getInstance(name);
    }
}
