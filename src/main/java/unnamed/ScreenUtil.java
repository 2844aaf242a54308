/*
 * Reads the display metrics from the application context on every call and returns width, height
 * and density in pixels. The design width and height are the screen's own size.
 */
package unnamed;

import android.util.DisplayMetrics;

/**
 * 屏幕尺寸（像素）
 */
public class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * Looked up on every call rather than cached, so each getter asks the resources again.
     */
    private static DisplayMetrics metrics() {
        return AppContext.get().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static float getScreenDensity() {
        return metrics().density;
    }

    /**
     * 设计尺寸：图片按屏幕铺满时对照的宽度，即屏幕宽度（像素）
     */
    public static int getDesignWidth() {
        return getScreenWidth();
    }

    /**
     * 设计尺寸：图片按屏幕铺满时对照的高度，即屏幕高度（像素）
     */
    public static int getDesignHeight() {
        return getScreenHeight();
    }
}
