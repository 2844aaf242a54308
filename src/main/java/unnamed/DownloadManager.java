package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Downloads a URL into a given directory and file name (the skin zips), on the download
 * executor. The callback gets onStart, onProgress..., then onFinish or onError, on the main
 * thread. The file is written under a ".tmp" name and renamed when complete.
 */
public class DownloadManager {

    /**
     * Bound to the main looper, so every callback posted through it runs on the main thread, in
     * the order it was posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DownloadManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder class is loaded only on the first getInstance call, so the singleton is created
     * lazily without locking.
     */
    static class Holder {
        private static final DownloadManager INSTANCE = new DownloadManager();
    }

    /**
     * @param headers extra request headers, or null for none
     */
    public void download(final String url, final String dirPath, final String fileName, final Map<String, String> headers,
                         final DownloadTask.DownloadCallback callback) {
        // Runs on the shared cached pool, so several downloads can be in flight at once, each on
        // its own thread.
        DownloadExecutors.getDefault().execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(dirPath, fileName);
                File temp = new File(dirPath, fileName + ".tmp");
                HttpURLConnection connection = null;
                try {
                    // onStart is posted before any network work, so it always comes first, even
                    // when the connection then fails.
                    handler.post(() -> callback.onStart(fileName));
                    file.getParentFile().mkdirs();
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    // A status outside 200–299 becomes an IOException, which the catch below turns
                    // into onError; the body is not read.
                    int code = connection.getResponseCode();
                    if (code < 200 || code >= 300) {
                        throw new IOException("HTTP " + code);
                    }
                    // This is -1 when the server sends no length; the progress callback then gets
                    // the bytes read so far as the total.
                    final long total = connection.getContentLengthLong();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            final long progress = done;
                            // One progress post per buffer read, up to 8 KB each; e.g. with no
                            // Content-Length, after 16384 bytes the callback gets (16384, 16384).
                            handler.post(() -> callback.onProgress(progress, total > 0 ? total : progress));
                        }
                    }
                    // The old file is removed first because File.renameTo may fail while the
                    // target exists.
                    if (file.exists()) {
                        file.delete();
                    }
                    // Only a complete body reaches this line, so the final name never holds a
                    // partial download.
                    if (!temp.renameTo(file)) {
                        throw new IOException("cannot write " + file);
                    }
                    handler.post(() -> callback.onFinish(file));
                } catch (final Exception e) {
                    temp.delete();
                    handler.post(() -> callback.onError(e));
                } finally {
                    // Disconnects on success and on failure alike.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
