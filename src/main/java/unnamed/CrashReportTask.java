package unnamed;

import android.util.Log;

/**
 * Startup task: reports uncaught exceptions through ErrorReporter, then hands them to the previous handler.
 */
public class CrashReportTask implements Runnable {

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            StackTraceElement top = e.getStackTrace().length > 0 ? e.getStackTrace()[0] : null;
            ErrorReporter.reportError("crash", top != null ? top.getClassName() : "",
                    top != null ? top.getMethodName() : "", Log.getStackTraceString(e), e.getClass().getName(), "error");
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
        EventKeys.Startup.buglyCost = System.currentTimeMillis() - start;
    }
}
