package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

import java.util.List;

/**
 * 页面栈：utilcode 的 Utils 从 Application 启动起登记每个 Activity 的生命周期（StartupManager.init 调用 Utils.init）
 */
public class ActivityTracker {

    private ActivityTracker() {
    }

    /**
     * 栈顶（最近启动且未销毁）的 Activity，没有时为 null
     */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    /**
     * 所有未销毁的 Activity，栈顶在前
     */
    public static List<Activity> getActivities() {
        return ActivityUtils.getActivityList();
    }

    public static void finishActivity(Class<? extends Activity> clz) {
        ActivityUtils.finishActivity(clz);
    }

    /**
     * 关闭所有页面并退出进程
     */
    public static void exitApp() {
        AppUtils.exitApp();
    }
}
