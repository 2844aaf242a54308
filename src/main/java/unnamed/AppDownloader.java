package unnamed;

import android.content.Context;

/**
 * The app update download started from the version page: a DownloadTask built with these names.
 */
public class AppDownloader extends DownloadTask {

    private AppDownloader(Context context) {
        super(context);
    }

    public static class Builder {
        private String url;
        private String fileName;
        private boolean autoInstall;
        private boolean resumeEnabled;

        public Builder setDownloadUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Progress goes to the callback; no separate notification is posted.
         */
        public Builder setShowNotification(boolean showNotification) {
            return this;
        }

        public Builder setNotificationId(int notificationId) {
            return this;
        }

        public Builder setAutoInstall(boolean autoInstall) {
            this.autoInstall = autoInstall;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /**
         * Without resume an existing file is replaced.
         */
        public Builder setResumeEnabled(boolean resumeEnabled) {
            this.resumeEnabled = resumeEnabled;
            return this;
        }

        public AppDownloader build(Context context) {
            AppDownloader downloader = new AppDownloader(context);
            downloader.url = url;
            downloader.fileName = fileName;
            downloader.autoOpen = autoInstall;
            downloader.deleteOld = !resumeEnabled;
            return downloader;
        }
    }
}
