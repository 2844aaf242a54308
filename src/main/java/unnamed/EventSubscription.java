/*
 * Wraps one Rx Disposable so it can be disposed directly or handed to a CompositeDisposable;
 * dispose and isDisposed forward to the wrapped one.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 一次事件订阅；交给页面的 CompositeDisposable 统一取消
 */
public class EventSubscription implements Disposable {

    private final Disposable disposable;

    public EventSubscription(Disposable disposable) {
        this.disposable = disposable;
    }

    public void addTo(CompositeDisposable container) {
        // Adds the inner disposable rather than this wrapper, so clearing or disposing the
        // container disposes the subscription.
        container.add(disposable);
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
