package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * Startup task: on Android 9 and later, exempts the app from the hidden-API restrictions that some SDKs trip over.
 */
public class HiddenApiStartupTask implements Runnable {

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Class<?> runtime = Class.forName("dalvik.system.VMRuntime");
                Object vm = runtime.getDeclaredMethod("getRuntime").invoke(null);
                Method exemptions = runtime.getDeclaredMethod("setHiddenApiExemptions", String[].class);
                exemptions.invoke(vm, new Object[]{new String[]{"L"}});
            } catch (Throwable t) {
                Logger.d("HiddenApiStartupTask", "no exemption: " + t);
            }
        }
        EventKeys.Startup.frameworkCost = System.currentTimeMillis() - start;
    }
}
