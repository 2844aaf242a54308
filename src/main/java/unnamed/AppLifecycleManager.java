/*
 * Declares a tracker bound to an Application that keeps LifecycleListener registrations and
 * reports whether it is active.
 */
package unnamed;

import android.app.Application;

import java.util.List;

public interface AppLifecycleManager {
    void attach(Application application);

    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);

    boolean isActive();

    List<LifecycleListener> getListeners();
}
