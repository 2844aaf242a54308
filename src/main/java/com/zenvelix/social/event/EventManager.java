/*
 * A single app-wide event bus built on BaseEventBus, with one post and one subscribe method for
 * each event class it handles. Each post method forwards the event to postEvent. Each subscribe
 * method registers the consumer under that event's class and returns the EventSubscription for
 * that registration. The typed pairs keep posting and subscribing matched per event class.
 */
package com.zenvelix.social.event;

import unnamed.BaseEventBus;
import io.reactivex.functions.Consumer;
import unnamed.EventSubscription;

public final class EventManager extends BaseEventBus {

    /**
     * Created eagerly when the class loads, so every caller gets the same instance. The private
     * constructor keeps any other instance from existing.
     */
    private static EventManager sInstance = new EventManager();

    private EventManager() {
        super();
    }

    public void postCheckInCardSuccessEvent(CheckInCardSuccessEvent event) {
        postEvent(event);
    }

    /**
     * Subscribers are keyed by the class literal, so a post here reaches only consumers registered
     * through this method's class.
     */
    public EventSubscription subscribeCheckInCardSuccessEvent(Consumer<CheckInCardSuccessEvent> consumer) {
        return subscribeEvent(CheckInCardSuccessEvent.class, consumer);
    }

    public void postTabSelectEvent(TabSelectEvent event) {
        postEvent(event);
    }

    public EventSubscription subscribeTabSelectEvent(Consumer<TabSelectEvent> consumer) {
        return subscribeEvent(TabSelectEvent.class, consumer);
    }

    public void postCommentDeleteEvent(CommentDeleteEvent event) {
        postEvent(event);
    }

    public EventSubscription subscribeCommentDeleteEvent(Consumer<CommentDeleteEvent> consumer) {
        return subscribeEvent(CommentDeleteEvent.class, consumer);
    }

    public void postPunchCardEvent(PunchCardEvent event) {
        postEvent(event);
    }

    /**
     * PunchCardEvent keeps its flag package-private, so consumers outside this package receive the
     * event but cannot read the flag.
     */
    public EventSubscription subscribePunchCardEvent(Consumer<PunchCardEvent> consumer) {
        return subscribeEvent(PunchCardEvent.class, consumer);
    }

    public void postBackTopShowEvent(BackTopShowEvent event) {
        postEvent(event);
    }

    public EventSubscription subscribeBackTopShowEvent(Consumer<BackTopShowEvent> consumer) {
        return subscribeEvent(BackTopShowEvent.class, consumer);
    }

    public void postTopicApplyEvent(TopicApplyEvent event) {
        postEvent(event);
    }

    public EventSubscription subscribeTopicApplyEvent(Consumer<TopicApplyEvent> consumer) {
        return subscribeEvent(TopicApplyEvent.class, consumer);
    }

    public void postPostOpearteEvent(PostOpearteEvent event) {
        postEvent(event);
    }

    /**
     * Receivers tell the actions apart by the event's type code, from 0 to 7, and the id it
     * carries.
     */
    public EventSubscription subscribePostOpearteEvent(Consumer<PostOpearteEvent> consumer) {
        return subscribeEvent(PostOpearteEvent.class, consumer);
    }

    public void postPunchCardFloatShowEvent(PunchCardFloatShowEvent event) {
        postEvent(event);
    }

    public EventSubscription subscribePunchCardFloatShowEvent(Consumer<PunchCardFloatShowEvent> consumer) {
        return subscribeEvent(PunchCardFloatShowEvent.class, consumer);
    }

    public void postCheckInCardChallengeEvent(CheckInCardChallengeEvent event) {
        postEvent(event);
    }

    public EventSubscription subscribeCheckInCardChallengeEvent(Consumer<CheckInCardChallengeEvent> consumer) {
        return subscribeEvent(CheckInCardChallengeEvent.class, consumer);
    }

    public void postPublicSocialSuccessEvent(PublicSocialSuccessEvent event) {
        postEvent(event);
    }

    public EventSubscription subscribePublicSocialSuccessEvent(Consumer<PublicSocialSuccessEvent> consumer) {
        return subscribeEvent(PublicSocialSuccessEvent.class, consumer);
    }

    /**
     * Carries a label id plus a subscribe or cancel code.
     */
    public void postPostLabelEvent(PostLabelEvent event) {
        postEvent(event);
    }

    public EventSubscription subscribePostLabelEvent(Consumer<PostLabelEvent> consumer) {
        return subscribeEvent(PostLabelEvent.class, consumer);
    }

    /**
     * Carries the whole label entity rather than an id.
     */
    public void postPostLabelSelectEvent(PostLabelSelectEvent event) {
        postEvent(event);
    }

    public EventSubscription subscribePostLabelSelectEvent(Consumer<PostLabelSelectEvent> consumer) {
        return subscribeEvent(PostLabelSelectEvent.class, consumer);
    }

    public void postLocationEvent(LocationEvent event) {
        postEvent(event);
    }

    public EventSubscription subscribeLocationEvent(Consumer<LocationEvent> consumer) {
        return subscribeEvent(LocationEvent.class, consumer);
    }

    /**
     * FollowEvent carries no data, so subscribers learn only that something changed.
     */
    public void postFollowEvent(FollowEvent event) {
        postEvent(event);
    }

    public EventSubscription subscribeFollowEvent(Consumer<FollowEvent> consumer) {
        return subscribeEvent(FollowEvent.class, consumer);
    }

    /**
     * Never returns null, since the field is set at class load and never reassigned.
     */
    public static EventManager getInstance() {
        return sInstance;
    }

}
