/*
 * Process-wide push settings in a lazily created singleton. It holds the application, a value
 * stored as appKey, a thread-safe set of pending entries, and a ready flag that PushHelper checks
 * before calling JPush directly.
 */
package unnamed;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import java.util.concurrent.CopyOnWriteArraySet;

public class PushConfig {

    private Application application;
    private String appKey;
    /**
     * Raw-typed set; PushHelper adds tag strings here when the SDK is not ready.
     */
    private CopyOnWriteArraySet listeners;
    private volatile boolean ready = false;

    private PushConfig() {
        listeners = new CopyOnWriteArraySet();
    }

    private static final class PushConfigHolder {

        private static final PushConfig instance = new PushConfig();

    }

    public static PushConfig getInstance() {
        return PushConfigHolder.instance;
    }

    /**
     * 初始化
     */
    void init(Application application, boolean hasSetDebug) {
        // The push SDK is started, and application stored, only when DebugUtils.isEnabled() is
        // true; otherwise getApplication keeps returning null.
        if (DebugUtils.isEnabled()) {
            this.application = application;
            JPushInterface.setDebugMode(hasSetDebug);
            JPushInterface.init(application);
        }
    }

    boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public CopyOnWriteArraySet getListeners() {
        return listeners;
    }

    public Application getApplication() {
        return application;
    }
}
