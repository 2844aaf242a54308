package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 接口请求执行：请求在 io 线程发出，结果回到主线程。
 *
 * Takes the Flowable that BaseRequest.build() returns. The two-argument forms also apply the page's
 * lifecycle binding (view.bindUntilDestroy()), so results stop once the page is destroyed.
 * request, execute, send, call, create and requestUnbound are the names the callers use for the
 * same operation.
 */
public class ApiClient {

    private ApiClient() {
    }

    public static <T> Flowable<T> request(Flowable<T> flowable) {
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Flowable<T> request(Flowable<T> flowable, FlowableTransformer<T, T> lifecycle) {
        return request(flowable).compose(lifecycle);
    }

    public static <T> Flowable<T> execute(Flowable<T> flowable) {
        return request(flowable);
    }

    public static <T> Flowable<T> execute(Flowable<T> flowable, FlowableTransformer<T, T> lifecycle) {
        return request(flowable, lifecycle);
    }

    public static <T> Flowable<T> send(Flowable<T> flowable) {
        return request(flowable);
    }

    public static <T> Flowable<T> requestUnbound(Flowable<T> flowable) {
        return request(flowable);
    }

    public static <T> Flowable<T> call(Flowable<T> flowable, FlowableTransformer<T, T> lifecycle) {
        return request(flowable, lifecycle);
    }

    public static <T> Flowable<T> create(Flowable<T> flowable, FlowableTransformer<T, T> lifecycle) {
        return request(flowable, lifecycle);
    }
}
