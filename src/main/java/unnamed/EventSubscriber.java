/*
 * Callback contract: items arrive through onNext, with separate error and completion callbacks.
 */
package unnamed;

/**
 * 订阅者接口
 *
 */
public interface EventSubscriber<T> {
    void onNext(T ret);
    void onError(Throwable throwable);
    void onComplete();
}
