/*
 * Singleton event bus, created eagerly when the class loads, that posts OneKeyEvent objects and
 * registers OneKeyEvent consumers through the BaseEventBus helpers.
 */
package com.zenvelix.mine.event;

import unnamed.BaseEventBus;
import io.reactivex.functions.Consumer;
import unnamed.EventSubscription;

/**
 * @description : 个人中心事件管理器
 */
public final class EventManager extends BaseEventBus {

    private static EventManager sInstance = new EventManager();

    private EventManager() {

    }

    public static EventManager getInstance() {
        return sInstance;
    }

    public void postOneKeyEvent(OneKeyEvent event) {
        postEvent(event);
    }


    /**
     * Passes OneKeyEvent.class as the event type for this consumer, and returns the subscription
     * that subscribeEvent produces.
     */
    public EventSubscription subscribeOneKeyEvent(Consumer<OneKeyEvent> consumer) {
        return subscribeEvent(OneKeyEvent.class, consumer);
    }


}
