/*
 * Provides one eagerly created shared bus that wraps BaseEventBus's postEvent and subscribeEvent
 * in typed methods for MainRedEvent.
 */
package com.cynolio.relx.relx.event;

import unnamed.BaseEventBus;
import unnamed.EventSubscription;
import io.reactivex.functions.Consumer;

public final class EventManager extends BaseEventBus {

    private EventManager() {
    }

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static EventManager sInstance = new EventManager();

    public void postMainRedEvent(MainRedEvent event) {
        postEvent(event);
    }


    public EventSubscription subscribeMainRedEvent(Consumer<MainRedEvent> consumer) {
        return subscribeEvent(MainRedEvent.class, consumer);
    }


    public static EventManager getInstance() {
        return sInstance;
    }
}
