/*
 * Returns the absolute path of the app's external files directory. When that call gives null, it
 * returns the internal files directory instead.
 */
package unnamed;

import java.io.File;

/**
 * 应用自己的存储根目录：外部存储可用时为 Android/data/<包名>/files，否则为内部 files 目录
 */
public class StorageUtils {

    private StorageUtils() {
    }

    public static String getRootDir() {
        File dir = AppContext.get().getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable.
        if (dir == null) {
            dir = AppContext.get().getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getRootPath() {
        return getRootDir();
    }
}
