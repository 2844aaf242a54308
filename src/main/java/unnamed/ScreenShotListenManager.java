/*
 * Detects screenshots by watching the internal and external image stores. On any change it reads
 * the newest image's path and time, and reports the path when it contains a screenshot keyword, is
 * at most ten seconds old and differs from the last reported path. Call startListen to register
 * the two observers and stopListen to remove them. Callbacks arrive through a main-looper handler,
 * so both the store query and the listener run on the main thread.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * 截屏监听：监听媒体库的图片新增，最新一张图片的路径含截屏关键字且是刚刚生成的，就当作截屏回调
 */
public class ScreenShotListenManager {

    public interface ScreenShotListener {
        void onScreenShot(String path);
    }

    /**
     * Matched against the lowercased path, so "Screenshot_1.png" matches "screenshot". The Chinese
     * keyword is unaffected by lowercasing.
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"};

    /**
     * 图片的生成时间与当前时间相差超过这么多毫秒就不算刚截的屏
     */
    private static final long MAX_AGE_MILLIS = 10 * 1000;

    private final Context context;
    /**
     * The observers are given this handler, so onChange runs on the main looper.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScreenShotListener listener;
    private ContentObserver internalObserver;
    private ContentObserver externalObserver;
    /**
     * Holds the last path reported, so another change notice for the same newest image does not
     * report it twice.
     */
    private String lastPath;

    private ScreenShotListenManager(Context context) {
        // Keeps the application context, so the manager never holds the caller's Activity.
        this.context = context.getApplicationContext();
    }

    public static ScreenShotListenManager create(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(ScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // notifyForDescendants is true, so changes to individual image URIs under each collection
        // also trigger the observer.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    public void stopListen() {
        if (internalObserver != null) {
            context.getContentResolver().unregisterContentObserver(internalObserver);
            internalObserver = null;
        }
        if (externalObserver != null) {
            context.getContentResolver().unregisterContentObserver(externalObserver);
            externalObserver = null;
        }
    }

    private void handleMediaContentChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            // Sorting by DATE_ADDED descending puts the newest image in the first row.
            cursor = context.getContentResolver().query(contentUri,
                    new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED},
                    null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            // Returns when the store cannot be queried or is empty; the finally block still runs.
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            // DATE_ADDED is in seconds and is multiplied to milliseconds to compare with
            // currentTimeMillis; 1,000 s becomes 1,000,000 ms.
            long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED)) * 1000;
            if (isScreenShot(path, dateAdded) && !path.equals(lastPath)) {
                lastPath = path;
                if (listener != null) {
                    listener.onScreenShot(path);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing column or a denied read, is logged and no callback is
            // made.
            Logger.error(new Object[]{e.getMessage()});
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static boolean isScreenShot(String path, long dateAdded) {
        // An image added 12 s ago differs by 12,000 ms, which is more than 10,000, so it is
        // rejected; one added 3 s ago passes to the keyword check.
        if (path == null || Math.abs(System.currentTimeMillis() - dateAdded) > MAX_AGE_MILLIS) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An inner class, so each observer can reach the outer handler and handleMediaContentChange.
     * It remembers which collection it watches, so the query runs against that collection.
     */
    private class MediaObserver extends ContentObserver {

        private final Uri contentUri;

        MediaObserver(Uri contentUri) {
            super(handler);
            this.contentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleMediaContentChange(contentUri);
        }
    }
}
