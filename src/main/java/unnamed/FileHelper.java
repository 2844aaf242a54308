/*
 * Returns a named subdirectory of the app's cache directory, creating it when it is missing.
 */
package unnamed;

import java.io.File;

/**
 * 文件目录工具
 */
public class FileHelper {

    private FileHelper() {
    }

    /**
     * 应用缓存目录下的子目录，不存在时创建
     */
    public static File getCacheDir(String name) {
        File dir = new File(AppContext.get().getCacheDir(), name);
        // The directory is returned whether or not mkdirs succeeds.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
