/*
 * Process-wide event bus offering typed post and subscribe pairs for DerailEvent and LoginEvent,
 * each a thin call to BaseEventBus's postEvent or subscribeEvent.
 */
package com.zenvelix.common.event;

import unnamed.BaseEventBus;
import unnamed.EventSubscription;
import io.reactivex.functions.Consumer;

public final class AppEventManager extends BaseEventBus {
    /**
     * Created when the class loads, so getInstance always returns this one object.
     */
    private static AppEventManager sInstance = new AppEventManager();

    /**
     * Private so no second bus can be built.
     */
    private AppEventManager() {
    }

    public void postDerailEvent(DerailEvent event) {
        postEvent(event);
    }

    public EventSubscription subscribeDerailEvent(Consumer<DerailEvent> action) {
        return subscribeEvent(DerailEvent.class, action);
    }

    public void postLoginEvent(LoginEvent event) {
        postEvent(event);
    }

    public EventSubscription subscribeLoginEvent(Consumer<LoginEvent> action) {
        return subscribeEvent(LoginEvent.class, action);
    }

    public static AppEventManager getInstance() {
        return sInstance;
    }
}
