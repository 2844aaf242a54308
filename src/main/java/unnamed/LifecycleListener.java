/*
 * Callback pair for moving to the foreground and to the background, registered through
 * AppLifecycleManager.
 */
package unnamed;

public interface LifecycleListener {

    void onForeground();

    void onBackground();
}
