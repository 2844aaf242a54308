/*
 * Reports whether a click follows the previous one within an interval, by comparing the current
 * time with one static timestamp that both overloads read and overwrite on every call.
 */
package unnamed;

/**
* 限流
*
*/
public class ClickThrottle {
    private static int minIntervalMs = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        final long curTime = System.currentTimeMillis();
        boolean isFastClick = curTime - lastClickTime <= minIntervalMs;
        lastClickTime = curTime;
        return isFastClick;
    }

    public static boolean isFastClick(int intervalMs) {
        final long curTime = System.currentTimeMillis();
        boolean isFastClick = curTime - lastClickTime <= intervalMs;
        lastClickTime = curTime;
        return isFastClick;
    }
}
