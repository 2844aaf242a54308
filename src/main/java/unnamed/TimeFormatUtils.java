package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Record times in the points pages.
 */
public class TimeFormatUtils {

    /**
     * A millisecond timestamp as "yyyy-MM-dd HH:mm" in the device's time zone.
     */
    public static String formatTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timeMillis));
    }
}
