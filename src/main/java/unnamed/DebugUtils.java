package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Process;

/**
 * Debug switches: whether this build is debuggable, and the current process.
 */
public class DebugUtils {

    /**
     * True on a debuggable build (the manifest's android:debuggable, as BaseContextHelper's context tells).
     */
    public static boolean isDebuggable() {
        Context context = BaseContextHelper.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return isDebuggable();
    }

    /**
     * True in the app's main process (its process name is the package name), where the SDKs are set up.
     */
    public static boolean isEnabled() {
        Context context = BaseContextHelper.getContext();
        return context != null && context.getPackageName().equals(currentProcessName());
    }

    public static String currentProcessName() {
        Context context = BaseContextHelper.getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    public static String processInfo() {
        return Process.myPid() + ":" + currentProcessName();
    }
}
