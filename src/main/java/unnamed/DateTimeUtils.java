/*
 * Turns a millisecond timestamp into a short Chinese relative label, and falls back to a
 * yyyy-MM-dd date once more than a day has passed.
 */
package unnamed;

import android.text.format.DateFormat;

import java.util.Calendar;

public class DateTimeUtils {

    public static String formatRelativeTime(long timestamp) {

        String ret = "刚刚";

        // Both times are cut to whole seconds; 7300 s elapsed gives "2小时前", 150 s gives "2分钟前",
        // and 60 s or less, including future timestamps, keeps "刚刚".
        long last = System.currentTimeMillis() / 1000 - timestamp / 1000;

        if (last > 86400) {
            ret = (String) formatDate(timestamp);
        } else if (last > 3600) {
            ret = (last / 3600) + "小时前";
        } else if (last > 60) {
            ret = (last/60) + "分钟前";
        }

        return ret;

    }

    public static CharSequence formatDate(long timeStamp) {
        Calendar today = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(timeStamp);

        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        target.set(Calendar.HOUR_OF_DAY, 0);
        target.set(Calendar.MINUTE, 0);
        target.set(Calendar.SECOND, 0);
        target.set(Calendar.MILLISECOND, 0);

        // Formats the raw timestamp in the device's default time zone.
        return (CharSequence) DateFormat.format("yyyy-MM-dd", timeStamp);

    }

}
