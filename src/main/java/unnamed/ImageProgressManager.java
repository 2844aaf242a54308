/*
 * Holds one process-wide list of image progress listeners behind an eagerly created singleton. The
 * list is copy-on-write, so listeners can be added while another thread walks the list.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 图片加载进度：持有全局的进度监听，图片下载的每个阶段都通知它们
 */
public class ImageProgressManager {

    private static final ImageProgressManager instance = new ImageProgressManager();

    private final List<ProgressListener> listeners = new CopyOnWriteArrayList<>();

    private ImageProgressManager() {
    }

    public static ImageProgressManager getInstance() {
        return instance;
    }

    public void addListener(ProgressListener listener) {
        listeners.add(listener);
    }
}
