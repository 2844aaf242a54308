/*
 * Formats any values into one logcat line and writes it with Log.println. Every public method
 * except logException funnels into write at a fixed priority, using either the default tag or the
 * caller's tag. The shared Config's level is read on every call, so a setLogLevel change applies
 * at once to all later lines.
 */
package unnamed;

import android.util.Log;

/**
 * 日志工具
 *
 * Each method takes any values and joins them with spaces into one line. The *Tag methods, and the
 * (tag, message, withThread) forms used by the HTTP logger, take the first value as the tag.
 * Lines below the configured level (android.util.Log levels, default DEBUG) are dropped.
 */
public class Logger {

    private static final String DEFAULT_TAG = "Logger";

    /**
     * One config for the whole process; a change through getConfig affects every method here.
     */
    private static final Config config = new Config();

    private Logger() {
    }

    public static Config getConfig() {
        return config;
    }

    public static void d(Object... args) {
        write(Log.DEBUG, DEFAULT_TAG, args);
    }

    public static void debug(Object... args) {
        write(Log.DEBUG, DEFAULT_TAG, args);
    }

    public static void debug(String tag, String message, boolean withThread) {
        write(Log.DEBUG, tag, withThread(message, withThread));
    }

    public static void debugTag(String tag, Object... args) {
        write(Log.DEBUG, tag, args);
    }

    public static void log(Object... args) {
        write(Log.DEBUG, DEFAULT_TAG, args);
    }

    public static void logTag(String tag, Object... args) {
        write(Log.DEBUG, tag, args);
    }

    public static void logWithTag(String tag, Object... args) {
        write(Log.DEBUG, tag, args);
    }

    public static void info(Object... args) {
        write(Log.INFO, DEFAULT_TAG, args);
    }

    public static void info(String tag, String message, boolean withThread) {
        write(Log.INFO, tag, withThread(message, withThread));
    }

    public static void logInfo(String tag, Object... args) {
        write(Log.INFO, tag, args);
    }

    public static void print(Object... args) {
        write(Log.INFO, DEFAULT_TAG, args);
    }

    public static void warn(Object... args) {
        write(Log.WARN, DEFAULT_TAG, args);
    }

    public static void e(Object... args) {
        write(Log.ERROR, DEFAULT_TAG, args);
    }

    public static void error(Object... args) {
        write(Log.ERROR, DEFAULT_TAG, args);
    }

    public static void error(String tag, String message, boolean withThread) {
        write(Log.ERROR, tag, withThread(message, withThread));
    }

    public static void logError(Object... args) {
        write(Log.ERROR, DEFAULT_TAG, args);
    }

    public static void logException(Throwable throwable) {
        // Bypasses write so that Log.e can attach the throwable's stack trace, but applies the
        // same level filter as the other methods.
        if (config.logLevel <= Log.ERROR) {
            Log.e(DEFAULT_TAG, String.valueOf(throwable), throwable);
        }
    }

    /**
     * Prefixes the current thread's name, so "request sent" on the main thread becomes "[main]
     * request sent". The result is wrapped as a one-element argument array for write.
     */
    private static Object[] withThread(String message, boolean withThread) {
        return new Object[]{withThread ? "[" + Thread.currentThread().getName() + "] " + message : message};
    }

    private static void write(int priority, String tag, Object[] args) {
        // Priorities follow android.util.Log's order. With the level set to WARN, DEBUG and INFO
        // calls return here before any string is built.
        if (priority < config.logLevel) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        if (args != null) {
            for (Object arg : args) {
                // Puts a single space between arguments, so ("id", 5) becomes "id 5".
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                // A nested array prints its contents through deepToString, and a throwable prints
                // its full stack trace. A null argument prints as "null".
                if (arg instanceof Object[]) {
                    builder.append(java.util.Arrays.deepToString((Object[]) arg));
                } else if (arg instanceof Throwable) {
                    builder.append(Log.getStackTraceString((Throwable) arg));
                } else {
                    builder.append(arg);
                }
            }
        }
        // A null or empty tag falls back to "Logger".
        Log.println(priority, tag == null || tag.isEmpty() ? DEFAULT_TAG : tag, builder.toString());
    }

    /**
     * 日志配置
     */
    public static class Config {

        private int logLevel = Log.DEBUG;

        public Config setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public int getLogLevel() {
            return logLevel;
        }
    }
}
