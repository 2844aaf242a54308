/*
 * Downloads one URL to a file on a background executor. A static set of running URLs turns a
 * second start of the same URL into onResult(true). Bytes go to a ".tmp" file that is renamed over
 * the target when complete. Each callback goes through post(), which the main thread runs only
 * while a callback is still set. The Builder, and subclasses through the protected fields, fill in
 * url, fileName and the flags before start().
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Downloads one URL to a file in the app's download directory, on the given executor. Callbacks
 * come on the main thread: onResult(true) when the same URL is already downloading (nothing else
 * follows), else onStart, onMessage, onProgress..., then onFile or onError. With autoOpen the
 * finished file is handed to ApkInstaller.
 */
public class DownloadTask {

    /**
     * URLs being downloaded by any task in the process, subclasses included; every access
     * synchronizes on the set itself.
     */
    private static final Set<String> RUNNING = new HashSet<>();

    protected final Context context;
    protected String url;
    protected String fileName;
    protected boolean deleteOld;
    protected boolean autoOpen;
    protected int versionCode;
    private Executor executor;
    private UploadCallback callback;
    /**
     * Written by cancel on the caller's thread and read by the download thread between reads,
     * hence volatile.
     */
    private volatile boolean cancelled;
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected DownloadTask(Context context) {
        // Keeps the application context when there is one, so a task that outlives an Activity
        // does not hold that Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public DownloadTask setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public DownloadTask setCallback(UploadCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        // The check and the add happen under one lock, so two starts of the same URL cannot both
        // go ahead.
        synchronized (RUNNING) {
            if (RUNNING.contains(url)) {
                // A duplicate gets only onResult(true) and returns; it gets no onStart and no
                // later callbacks.
                post(() -> callback.onResult(true));
                return;
            }
            RUNNING.add(url);
        }
        // Reset so the same task can be started again after a cancel.
        cancelled = false;
        post(() -> {
            callback.onStart();
            callback.onMessage("start");
        });
        // With no executor set, the shared cached pool from DownloadExecutors is used.
        Executor runner = executor != null ? executor : DownloadExecutors.getDefault();
        runner.execute(this::download);
    }

    public void cancel() {
        cancelled = true;
    }

    public File getFile() {
        // The platform returns null here when shared storage is unavailable; the app's internal
        // cache directory is used instead.
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, fileName);
    }

    private void download() {
        File file = getFile();
        File temp = new File(file.getPath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            // With deleteOld, an earlier file is removed even if this download later fails.
            if (deleteOld && file.exists()) {
                file.delete();
            }
            file.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new java.io.IOException("HTTP " + code);
            }
            // -1 when the length is unknown; progress then reports the bytes so far as the total.
            final long total = connection.getContentLengthLong();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked after each read and before writing it, so a cancel stops within one
                    // more buffer; the IOException goes to the catch, which deletes the temp file
                    // and reports onError.
                    if (cancelled) {
                        throw new java.io.IOException("cancelled");
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    final long progress = done;
                    post(() -> callback.onProgress(progress, total > 0 ? total : progress, true));
                }
            }
            // Removed first because File.renameTo may fail while the target exists.
            if (file.exists()) {
                file.delete();
            }
            if (!temp.renameTo(file)) {
                throw new java.io.IOException("cannot write " + file);
            }
            // The URL leaves RUNNING before onFile is posted, so a start of the same URL from
            // inside the callback is accepted.
            finish();
            post(() -> {
                callback.onFile(file);
                if (autoOpen) {
                    // The FileProvider authority is the package name plus this suffix.
                    ApkInstaller.install(context, file, context.getPackageName() + ".RelxAppUpdateFileProvider");
                }
            });
        } catch (final Exception e) {
            // Failure path: removes the partial file, frees the URL for a new start, then reports
            // the exception.
            temp.delete();
            finish();
            post(() -> callback.onError(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Called exactly once per download, on success or failure, so a URL never stays blocked in
     * RUNNING.
     */
    private void finish() {
        synchronized (RUNNING) {
            RUNNING.remove(url);
        }
    }

    /**
     * The callback is checked when posting and again when the runnable runs, so setCallback(null)
     * also drops callbacks that are already queued.
     */
    private void post(Runnable runnable) {
        if (callback != null) {
            handler.post(() -> {
                if (callback != null) {
                    runnable.run();
                }
            });
        }
    }

    /**
     * Callback of the skin downloads.
     */
    public interface DownloadCallback {
        /**
         * Callback shape used by DownloadManager; DownloadTask itself reports through
         * UploadCallback.
         */
        void onStart(String fileName);

        void onProgress(long currentSize, long totalSize);

        void onFinish(File file);

        void onError(Exception e);

        void onCancel();
    }

    /**
     * Collects the settings and copies them into a new DownloadTask in build().
     */
    public static class Builder {
        private String url;
        private String fileName;
        private boolean deleteOld;
        private boolean autoOpen;
        private int threadCount;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setDeleteOld(boolean deleteOld) {
            this.deleteOld = deleteOld;
            return this;
        }

        /**
         * Kept for the callers; a running download of the same URL is never restarted.
         */
        public Builder setForce(boolean force) {
            return this;
        }

        /**
         * Kept and copied into the task's versionCode field by build().
         */
        public Builder setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setAutoOpen(boolean autoOpen) {
            this.autoOpen = autoOpen;
            return this;
        }

        /**
         * No executor or callback is set here; callers add them with setExecutor and setCallback
         * before start().
         */
        public DownloadTask build(Context context) {
            DownloadTask task = new DownloadTask(context);
            task.url = url;
            task.fileName = fileName;
            task.deleteOld = deleteOld;
            task.autoOpen = autoOpen;
            task.versionCode = threadCount;
            return task;
        }
    }
}
