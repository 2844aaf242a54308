/*
 * Turns on ARouter's route logging and stack-trace printing, and WebView remote debugging for
 * every WebView in the process.
 */
package unnamed;

import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 调试工具：只在调试包里安装（路由日志、WebView 远程调试）
 */
public class DebugTools {

    /**
     * Static methods only; never instantiated.
     */
    private DebugTools() {
    }

    public static void install() {
        ARouter.openLog();
        ARouter.printStackTrace();
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
