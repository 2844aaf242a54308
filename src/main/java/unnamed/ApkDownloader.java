/*
 * A Builder gathers download options, and build(context) copies them onto the DownloadTask fields
 * of a new ApkDownloader. The constructor is private, so the Builder is the only way to create
 * one.
 */
package unnamed;

import android.content.Context;

/**
 * The app update download started from the main page: a DownloadTask built with these names.
 */
public class ApkDownloader extends DownloadTask {

    private ApkDownloader(Context context) {
        super(context);
    }

    public static class Builder {
        private String url;
        private String fileName;
        private boolean autoInstall;
        private boolean overwrite;
        private int versionCode;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Progress goes to the callback; no separate notification is posted.
         */
        public Builder notifyProgress(boolean notifyProgress) {
            // The argument is ignored; only the builder is returned.
            return this;
        }

        public Builder autoInstall(boolean autoInstall) {
            this.autoInstall = autoInstall;
            return this;
        }

        public Builder versionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder overwrite(boolean overwrite) {
            this.overwrite = overwrite;
            return this;
        }

        /**
         * Values are copied when build runs; options never set stay null, false or 0, and later
         * Builder changes do not reach a downloader already built.
         */
        public ApkDownloader build(Context context) {
            ApkDownloader downloader = new ApkDownloader(context);
            downloader.url = url;
            downloader.fileName = fileName;
            // autoInstall maps to autoOpen and overwrite maps to deleteOld.
            downloader.autoOpen = autoInstall;
            downloader.deleteOld = overwrite;
            downloader.versionCode = versionCode;
            return downloader;
        }
    }
}
