/*
 * Builds and posts one auto-cancelling notification per call on the "smoke_reminder" channel,
 * titled with the app's label and using the app's icon. The channel is created first on Android
 * 8.0 and above, and every post takes the next id from a static counter.
 */
package unnamed;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Posts the smoking reminders as system notifications, each with its own id so that several
 * reminders of one day stay visible.
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "smoke_reminder";

    /**
     * Starts at 1000 and goes up by one per post (1000, 1001, ...), so a new reminder never
     * replaces an earlier one. The count restarts whenever the process does.
     */
    private static int nextId = 1000;

    public static void showReminderNotification(String message) {
        Application app = AppCore.getInstance().getApplication();
        // Notification channels exist only from API 26; creating a channel that already exists
        // with the same values does nothing, so calling this each time is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "抽吸提醒", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL_ID)
                .setSmallIcon(app.getApplicationInfo().icon)
                .setContentTitle(app.getApplicationInfo().loadLabel(app.getPackageManager()))
                .setContentText(message)
                .setAutoCancel(true);
        // The post-increment uses the current id and then advances the counter for the next call.
        NotificationManagerCompat.from(app).notify(nextId++, builder.build());
    }
}
