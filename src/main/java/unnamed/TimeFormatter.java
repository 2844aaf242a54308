/*
 * Picks a pattern by comparing calendar fields of the current time and the given time in the
 * default time zone, then formats the given time with it.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 消息列表时间：今天显示时分，今年显示月日，更早显示年月日
 */
public class TimeFormatter {

    public static String format(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        String pattern;
        // Days are compared as calendar days, not as 24 hours: a message from 23:59 yesterday
        // shows as MM-dd one minute later.
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) != time.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
