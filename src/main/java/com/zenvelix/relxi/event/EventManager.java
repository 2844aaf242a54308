/*
 * Holds one shared event bus that posts and subscribes SmokeDurationEvent through the inherited
 * postEvent and subscribeEvent.
 */
package com.zenvelix.relxi.event;

import unnamed.BaseEventBus;
import unnamed.EventSubscription;
import io.reactivex.functions.Consumer;

public final class EventManager extends BaseEventBus {

    /**
     * Built once with the class, so getInstance never returns null.
     */
    private static EventManager sInstance = new EventManager();

    private EventManager() {
    }

    /**
     * 通知事件
     */
    public void postSmokeDurationEvent(SmokeDurationEvent smokeDurationEvent) {
        postEvent(smokeDurationEvent);
    }

    public EventSubscription subscribeSmokeDurationEvent(Consumer<SmokeDurationEvent> consumer) {
        return subscribeEvent(SmokeDurationEvent.class, consumer);
    }

    public static EventManager getInstance() {
        return sInstance;
    }
}
