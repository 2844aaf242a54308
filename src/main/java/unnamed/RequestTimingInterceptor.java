/*
 * OkHttp interceptor that times each call from before proceed until the response returns. It
 * reports the path, status code and elapsed milliseconds as an appApiTime event.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 接口耗时时间拦截处理
 */
public class RequestTimingInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        long startTime = System.currentTimeMillis();
        Response response = chain.proceed(request);
        String url = request.url().toString().trim();
        if (url.length() > 0 && response != null) {
            // URLs containing log/report are passed through without an event.
            if (!url.contains("log/report")) {
                // 上报 url、耗时时间
                // 限制 url 长度，去掉 baseUrl 与参数
                url = url.replace(AppConfig.apiBaseUrl, "");
                // For example, the base URL followed by user/info?id=3 becomes user/info, which
                // keeps query values out of the reported path.
                if (url.contains("?")) {
                    int pos = url.indexOf("?");
                    url = url.substring(0, pos);
                }
                AnalyticsManager.getInstance().event().put(EventKeys.ApiTime.apiUrl, url)
                        .put(EventKeys.ApiTime.apiResult, response.code())
                        .put(EventKeys.ApiTime.apiTime, (System.currentTimeMillis() - startTime))
                        .track(EventKeys.ApiTime.appApiTime);

            }
        }
        return response;
    }
}
