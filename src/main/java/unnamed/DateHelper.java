/*
 * Builds date strings and day and week boundaries from the device clock in the default time zone,
 * using Calendar and SimpleDateFormat patterns, with DateFormatUtils doing the formatting and
 * parsing; it also maps a weekday number to a Chinese numeral.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {

    /**
     * 获得本地当前日期
     */
    public static String getTodayDate() {
        return DateFormatUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd"));

    }


    /**
     * 获得本星期开始日期
     */
    public static String getWeekStartDate() {
        return DateFormatUtils.format(getWeekStart(), new SimpleDateFormat("yyyy-MM-dd"));
    }

    /**
     * 获得本地当前月份
     */
    public static String getCurrentMonth() {
        return DateFormatUtils.formatNow(new SimpleDateFormat("yyyy-MM"));
    }


    /**
     * 本星期开始时间
     */

    public static Date getWeekStart() {

        // Sunday (DAY_OF_WEEK 1) steps back a day so it counts as the end of the Monday-based
        // week; the result keeps the current time of day. Example: Wednesday is 4, so Monday is 2
        // and the offset is 2-4=-2; Sunday becomes Saturday 7, and 2-7=-5 reaches Monday.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        if (1 == dayOfWeek) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - dayOfWeek);
        return cal.getTime();
    }


    public static boolean isTodayStarted(long date) {

        // Compares the given time against local midnight of today.
        String todayTime = DateHelper.getTodayDate() + " " + "00:00:00";

        // Today's local midnight as a long, so any time at or after it, future times included,
        // returns true.
        long todayTimeLong = DateFormatUtils.parse(todayTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        if (date >= todayTimeLong) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 把数字转成汉字
     */

    public static String toChineseNumber(float number){

        // Exact float comparison; 7 gives 日, and any other value, such as 0 or 1.5, falls back to
        // 一.
        if (1f==number){
            return "一";
        }else if (2f==number){
            return "二";
        }else if (3f==number){
            return "三";
        }else if (4f==number){
            return "四";
        }else if (5f==number){
            return "五";
        }else if (6f==number){
            return "六";
        }else if (7f==number){
            return "日";
        }else {
            return "一";
        }

    }


}
