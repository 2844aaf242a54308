/*
 * Converts dp to pixels with the application's current display density; dpToPx and toPx simply
 * call dp2px.
 */
package unnamed;

/**
 * 尺寸换算（按应用当前的屏幕密度）
 */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(float dpValue) {
        // Adding 0.5 before the int cast rounds, e.g. 10 dp at density 2.75 is 27.5 + 0.5, giving
        // 28 px.
        return (int) (dpValue * AppContext.get().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dpValue) {
        return dp2px(dpValue);
    }

    public static int toPx(float dpValue) {
        return dp2px(dpValue);
    }
}
