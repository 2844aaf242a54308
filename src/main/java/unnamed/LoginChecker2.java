/*
 * Static gates for login and feature access. They cover a login check that starts the login flow,
 * on/off switches cached in AppSpCache, and comparisons of the logged-in user's level against
 * cached thresholds. A thirty-day throttle records the time whenever it passes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

public class LoginChecker2 {

    /**
     * 带跳转的未登录检查
     */
    public static boolean checkLogin(Activity activity) {
        // When the user is not logged in, the login flow is started and false is returned so the
        // caller can stop.
        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginManager.getInstance().goToLogin();
            return false;
        }
        return true;
    }

    public static boolean isFeatureEnabled(Context context) {
        boolean swit = AppSpCache.getEvaluationSwitch();
        if (!swit) {
            return  false;
        }
        return true;
    }
    public static boolean isCommunityEnabled(Context context) {
        boolean swit = AppSpCache.getProductEvaluationSwitch();
        if (!swit) {
            return  false;
        }
        return true;
    }
    public static boolean isVersionAboveMin(Context context) {
        String version = LoginManager.getInstance().getUserLevel();
        if (TextUtils.isEmpty(version)) return  false;
        int currentVersion;
        int validCode;
        try {
            // A non-numeric level, or a failure while reading the threshold, is logged and treated
            // as false.
            currentVersion = Integer.valueOf(version);
            validCode = AppSpCache.getEvaluationLevel();
        } catch (Exception e) {
            Logger.d(e.getMessage());
            return false;
        }
        // Level "3" with threshold 2 passes; equal values also pass.
        return  currentVersion >= validCode;
    }
    public static boolean isVersionAboveMax(Context context) {
        String version = LoginManager.getInstance().getUserLevel();
        if (TextUtils.isEmpty(version)) return  false;
        int currentVersion;
        int validCode;
        try {
            currentVersion = Integer.valueOf(version);
            // Same check as isVersionAboveMin, but against the product evaluation threshold.
            validCode = AppSpCache.getProductEvaluationLevel();
        } catch (Exception e) {
            Logger.d(e.getMessage());
            return false;
        }
        return  currentVersion >= validCode;
    }
    /**
     * 判断和上次验证时间的大小是否大于等于30天
     * @param minTime 当前时间 单位毫秒
     * @return true :则可用；false:不可用
     */
    public static boolean isThirtyDayIntervalElapsed(long minTime) {
        // 2,592,000,000 ms; the long literal keeps the product from overflowing int.
        long time = 30 * 24 * 3600 * 1000L;
        long lastTime = AppSpCache.getContentVerifyTime();
        if (minTime - lastTime >= time) {
            // The stored time advances only on success, so calls within the next thirty days
            // return false.
            AppSpCache.setContentVerifyTime(minTime);
            return true;
        } else {
            return false;
        }
    }
}
