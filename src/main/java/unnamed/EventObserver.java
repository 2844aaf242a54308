/*
 * Callback contract for subscription start, completion and error, with no item callback.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * 订阅者
 *
 */
public interface EventObserver {

    void onSubscribe(Disposable disposable);
    void onComplete();
    void onError(Throwable throwable);
}
