package com.melnovan.coreui.mvp;

import org.reactivestreams.Publisher;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Completes the stream it is composed into once the lifecycle signal emits (a page being
 * destroyed), and disposes the upstream with it.
 */
public class LifecycleTransformer<T> implements ObservableTransformer<T, T>, FlowableTransformer<T, T> {

    private final Observable<?> signal;

    public LifecycleTransformer(Observable<?> signal) {
        this.signal = signal;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.takeUntil(signal);
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return upstream.takeUntil(signal.toFlowable(BackpressureStrategy.LATEST));
    }
}
