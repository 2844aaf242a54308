/*
 * Works as a single shared event bus for the message centre, with one post and one subscribe
 * method for each of four event types. Every subscribe call filters the stream by the event's
 * class, so a consumer only receives the type it asked for. Each call returns an EventSubscription
 * that the caller keeps in order to stop receiving events.
 */
package com.zenvelix.message.event;

import unnamed.BaseEventBus;
import io.reactivex.functions.Consumer;
import unnamed.EventSubscription;

/**
 * @description : 消息中心事件管理器
 */
public final class EventManager extends BaseEventBus {

    /**
     * The instance is created eagerly when the class loads, so getInstance never returns null and
     * never needs locking.
     */
    private static EventManager sInstance = new EventManager();

    /**
     * The constructor is private, so sInstance is the only instance there can be.
     */
    private EventManager() {

    }

    public static EventManager getInstance() {
        return sInstance;
    }

    public void postStateEvent(StateEvent event) {
        postEvent(event);
    }

    /**
     * The subscription matches on StateEvent.class. An event posted through the generic postEvent
     * with another class is never delivered here.
     */
    public EventSubscription subscribeStateEvent(Consumer<StateEvent> consumer) {
        return subscribeEvent(StateEvent.class, consumer);
    }

    public void postNotifyEvent(NotifyEvent event) {
        postEvent(event);
    }

    public EventSubscription subscribeNotifyEvent(Consumer<NotifyEvent> consumer) {
        return subscribeEvent(NotifyEvent.class, consumer);
    }

    public void postFansEvent(FansEvent event) {
        postEvent(event);
    }

    public EventSubscription subscribeFansEvent(Consumer<FansEvent> consumer) {
        return subscribeEvent(FansEvent.class, consumer);
    }

    public void postCommentEvent(CommentEvent event) {
        postEvent(event);
    }

    public EventSubscription subscribeCommentEvent(Consumer<CommentEvent> consumer) {
        return subscribeEvent(CommentEvent.class, consumer);
    }
}
