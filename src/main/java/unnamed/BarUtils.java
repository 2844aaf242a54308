/*
 * Reads system bar heights from the framework's own dimen resources, looked up by name and
 * rescaled between the app's display density and the system's. getStatusBarHeight reads one value
 * directly. getNavigationBarHeight first asks hasNavigationBar, which compares the activity's real
 * display size with its usable size, and then picks the portrait or landscape dimen based on the
 * current orientation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * @Description 状态栏、导航栏操作工具类
 */
public class BarUtils {

    /**
     * Returns 0 when the name is unknown or the lookup throws NotFoundException.
     */
    private static int getDimenByName(Context context, String name) {
        int height = 0;
        Resources resources = context.getResources();
        try {
            // 按名称查找系统 dimen 资源，并按系统密度换算
            int resourceId = resources.getIdentifier(name, "dimen", "android");
            if (resourceId > 0) {
                // The pixel size is multiplied by system density over app density, so it is
                // unchanged when the two match; 72 px at system density 3.0 and app density 2.0
                // becomes 108.
                height = Math.round(resources.getDimensionPixelSize(resourceId) * Resources.getSystem().getDisplayMetrics().density / resources.getDisplayMetrics().density);
            }
        } catch (Resources.NotFoundException ignored) {
        }
        return height;
    }

    public static int getStatusBarHeight(Context context) {
        return getDimenByName(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // The context is cast to Activity, so callers must pass one.
        if (Build.VERSION.SDK_INT >= 14 && hasNavigationBar((Activity) context)) {
            return getDimenByName(context, isPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
        } else {
            return 0;
        }
    }

    private static boolean hasNavigationBar(Activity act) {
        if (Build.VERSION.SDK_INT >= 17 && Settings.Global.getInt(act.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
            return false;
        }
        // 屏幕真实尺寸大于可用尺寸时，说明有导航栏占用空间
        Display display = act.getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        // Below API 17 realMetrics keeps zero width and height, so the comparison at the end
        // returns false.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(realMetrics);
        }
        int realHeight = realMetrics.heightPixels;
        int realWidth = realMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        return realWidth - displayMetrics.widthPixels > 0 || realHeight - displayHeight > 0;
    }
}
