package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 各模块 EventManager 的基类：按事件类型分发，事件在发送它的线程上交给订阅者
 */
public abstract class BaseEventBus {

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    protected void postEvent(Object event) {
        bus.onNext(event);
    }

    protected <T> EventSubscription subscribeEvent(Class<T> eventType, Consumer<T> consumer) {
        return new EventSubscription(bus.ofType(eventType).subscribe(consumer));
    }
}
