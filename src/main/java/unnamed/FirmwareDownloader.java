package unnamed;

import android.content.Context;

import io.reactivex.Scheduler;

/**
 * Downloads a device firmware file (DownloadTask into the app's download directory). The
 * download runs on the scheduler given to subscribeOn; the UploadCallback given to subscribe
 * hears about it on the main thread and gets the file in onFile.
 */
public class FirmwareDownloader extends DownloadTask {

    protected FirmwareDownloader(Context context) {
        super(context);
    }

    public FirmwareDownloader subscribeOn(final Scheduler scheduler) {
        setExecutor(command -> scheduler.scheduleDirect(command));
        return this;
    }

    public FirmwareDownloader subscribe(UploadCallback callback) {
        setCallback(callback);
        return this;
    }

    /**
     * Stops a running download and drops the callback.
     */
    public void release() {
        cancel();
        setCallback(null);
    }

    /**
     * The file is always downloaded whole: resumable, cache and auto-retry are settings the
     * callers pass (off for firmware) that this downloader keeps but does not act on.
     */
    public static class Builder {
        private String url;
        private String fileName;
        private boolean overwrite;
        private boolean resumable;
        private boolean cacheEnabled;
        private boolean autoRetry;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        /**
         * true deletes an earlier file of the same name before downloading.
         */
        public Builder setOverwrite(boolean overwrite) {
            this.overwrite = overwrite;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setAutoRetry(boolean autoRetry) {
            this.autoRetry = autoRetry;
            return this;
        }

        public FirmwareDownloader build(Context context) {
            FirmwareDownloader downloader = new FirmwareDownloader(context);
            downloader.url = url;
            downloader.fileName = fileName;
            downloader.deleteOld = overwrite;
            return downloader;
        }
    }
}
