/*
 * Applies per-call timeouts given as request headers in milliseconds, then sends the request on
 * without those headers. When a header is absent, the client's timeout of that kind stays
 * unchanged.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 单个接口的超时：接口用 @Headers({"CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000"})
 * 声明毫秒数，这里换成本次调用的超时并去掉这些请求头。
 */
public class TimeoutInterceptor implements Interceptor {

    public static final String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
    public static final String READ_TIMEOUT = "READ_TIMEOUT";
    public static final String WRITE_TIMEOUT = "WRITE_TIMEOUT";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String connect = request.header(CONNECT_TIMEOUT);
        String read = request.header(READ_TIMEOUT);
        String write = request.header(WRITE_TIMEOUT);
        if (connect != null) {
            // Each with*Timeout returns a new chain, so reassigning chain carries earlier changes
            // into the next call and into proceed; a value that is not an int makes parseInt throw
            // NumberFormatException.
            chain = chain.withConnectTimeout(Integer.parseInt(connect), TimeUnit.MILLISECONDS);
        }
        if (read != null) {
            chain = chain.withReadTimeout(Integer.parseInt(read), TimeUnit.MILLISECONDS);
        }
        if (write != null) {
            chain = chain.withWriteTimeout(Integer.parseInt(write), TimeUnit.MILLISECONDS);
        }
        return chain.proceed(request.newBuilder()
                .removeHeader(CONNECT_TIMEOUT)
                .removeHeader(READ_TIMEOUT)
                .removeHeader(WRITE_TIMEOUT)
                .build());
    }
}
