package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析
 */
public class DateFormatUtils {

    private DateFormatUtils() {
    }

    public static String format(Date date, DateFormat format) {
        return format.format(date);
    }

    public static String format(Date date, String pattern) {
        return format(date, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static String formatMillis(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static String formatNow(DateFormat format) {
        return format.format(new Date());
    }

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
    }

    /**
     * @return 毫秒数，无法解析时为 -1
     */
    public static long parse(String time, DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static long parseToMillis(String time, String pattern) {
        return parse(time, new SimpleDateFormat(pattern, Locale.getDefault()));
    }
}
