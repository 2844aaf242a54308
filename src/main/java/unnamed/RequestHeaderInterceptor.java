/*
 * Adds the saved login token to each outgoing request as the "token" header. Without a token, the
 * request passes through untouched.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头：登录后每个请求带上 LoginManager 保存的 token（请求头 "token"）
 */
public class RequestHeaderInterceptor implements Interceptor {

    public static final String HEADER_TOKEN = "token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = LoginManager.getInstance().getToken();
        // When there is no token (null or empty), the original request goes on without the header.
        if (token == null || token.isEmpty()) {
            return chain.proceed(request);
        }
        // OkHttp's header replaces any "token" header already on the request instead of adding a
        // second one.
        return chain.proceed(request.newBuilder()
                .header(HEADER_TOKEN, token)
                .build());
    }
}
