/*
 * Hands each request to ApiClient.request unchanged, with or without a lifecycle transformer; the
 * private constructor leaves it as static methods only.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

/**
 * 执行接口请求：io 线程请求，主线程回调，可绑定页面生命周期（同 ApiClient）
 */
public class NetworkExecutor {

    private NetworkExecutor() {
    }

    public static <T> Flowable<T> execute(Flowable<T> flowable) {
        return ApiClient.request(flowable);
    }

    public static <T> Flowable<T> execute(Flowable<T> flowable, FlowableTransformer<T, T> lifecycle) {
        return ApiClient.request(flowable, lifecycle);
    }
}
