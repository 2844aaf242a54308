/*
 * Collects image paths, then compresses each one synchronously with PictureSelector's Luban at the
 * set quality. Files at or under the KB threshold are left as they are, and output is written
 * under the app's cache directory. Callers chain with, the setters and load, then call get, which
 * does all the work on the calling thread.
 */
package unnamed;

import android.content.Context;

import com.luck.picture.lib.compress.Luban;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩（鲁班算法，PictureSelector 自带）：小于阈值（KB）的图片不压缩，输出到缓存目录
 */
public class ImageCompressor {

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int quality = 80;
    /**
     * Passed to ignoreBy as kilobytes, so with the default 100 an 80 KB image is not compressed
     * and a 300 KB one is.
     */
    private int threshold = 100;

    private ImageCompressor(Context context) {
        this.context = context;
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /**
     * 不压缩的大小上限，单位 KB
     */
    public ImageCompressor setThreshold(int thresholdKb) {
        this.threshold = thresholdKb;
        return this;
    }

    public ImageCompressor load(String path) {
        paths.add(path);
        return this;
    }

    /**
     * 同步压缩，按加入顺序返回结果文件
     */
    public List<File> get() throws IOException {
        List<File> files = new ArrayList<>();
        // Each path gets its own Luban request in turn. An IOException on any path ends the whole
        // call, and the files already compressed are not returned.
        for (String path : paths) {
            files.add(Luban.with(context)
                    .load(path)
                    .setCompressQuality(quality)
                    .ignoreBy(threshold)
                    .setTargetDir(context.getCacheDir().getAbsolutePath())
                    .get(path));
        }
        return files;
    }
}
