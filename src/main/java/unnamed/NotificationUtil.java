/*
 * Checks whether the app may post notifications, opens the matching system settings screen, and
 * throttles the prompt that asks the user to turn them on. The time of the last prompt is stored
 * in SharedPrefsManager under one key and compared against a day-based interval.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.zenvelix.common.dialog.NotifyPermissionDialog;

/**
 * 通知权限：是否开启、打开系统通知设置、未开启时提示去开启
 */
public class NotificationUtil {

    private static final String KEY_TIP_SHOWN_AT = "notifyTipShownAt";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private NotificationUtil() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的系统通知设置页（8.0 以下打开应用详情页）
     */
    public static void openNotificationSettings(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 通知未开启时弹出去开启的提示；两次提示至少间隔配置的天数（AppSpCache.getNotifyDialogInterval，0 为每次都提示）
     *
     * @param type 1 为打卡样式，其它为普通样式
     */
    public static void showOpenTip(Context context, int type, String content) {
        if (isNotificationEnabled(context)) {
            return;
        }
        SharedPrefsManager store = SharedPrefsManager.getInstance();
        long now = System.currentTimeMillis();
        // When nothing has been stored yet, shownAt is 0, so the first check always passes.
        long shownAt = store.getLong(KEY_TIP_SHOWN_AT, 0L);
        // With an interval of 3, the limit is 259,200,000 ms: a tip shown at time T blocks any new
        // tip until T plus 3 days. With 0 the limit is 0, so only a clock set back before shownAt
        // blocks the tip.
        if (now - shownAt < AppSpCache.getNotifyDialogInterval() * DAY_MILLIS) {
            return;
        }
        // The time is saved before the dialog shows, so the interval counts from this tip.
        store.put(KEY_TIP_SHOWN_AT, now);
        new NotifyPermissionDialog(context, type, content).show();
    }
}
