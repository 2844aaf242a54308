package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Timestamps as text.
 */
public class TimeUtils {

    /**
     * A millisecond timestamp as "yyyy-MM-dd HH:mm:ss" in the device's time zone.
     */
    public static String formatTimestamp(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(timeMillis));
    }
}
