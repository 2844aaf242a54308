/*
 * Four callbacks, each given the download's ProgressInfo; onError also receives an Exception.
 */
package unnamed;

import com.melnovan.coreui.imageloader.progress.ProgressInfo;

/**
 * 图片下载进度监听
 */
public interface ProgressListener {

    void onStart(ProgressInfo progressInfo);

    void onProgress(ProgressInfo progressInfo);

    void onFinish(ProgressInfo progressInfo);

    void onError(ProgressInfo progressInfo, Exception e);
}
