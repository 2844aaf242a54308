/*
 * Three names for the same lookup; each returns the Application held by utilcode's Utils.
 */
package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * 全局 Application 上下文（utilcode 的 Utils 持有的 Application）
 */
public class AppContext {

    private AppContext() {
    }

    public static Application get() {
        return Utils.getApp();
    }

    public static Application getApp() {
        return Utils.getApp();
    }

    public static Application getContext() {
        return Utils.getApp();
    }
}
