/*
 * Runs the request first, then inspects the response. It reports an invalid login on an HTTP 401
 * status, or when the body's top-level "code" equals CODE_LOGIN_INVALID, and always returns the
 * response it received.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 检查每个响应：HTTP 401 或响应体 {"code":"401"} 表示登录失效，交给 LoginStateManager 处理；响应原样返回
 */
public class ResponseCheckInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401 || LoginStateManager.CODE_LOGIN_INVALID.equals(readCode(response))) {
            LoginStateManager.getInstance().onLoginInvalid();
        }
        return response;
    }

    private static String readCode(Response response) {
        try {
            // peekBody copies at most 1 MiB without consuming the body, so later readers still get
            // the whole response. A larger JSON body arrives truncated, fails to parse and yields
            // null.
            JsonElement json = JsonParser.parseString(response.peekBody(1024 * 1024).string());
            if (json.isJsonObject()) {
                JsonElement code = ((JsonObject) json).get("code");
                // getAsString turns a numeric code into text, so both 401 and "401" become "401".
                // An object or array code throws and is caught below.
                return code == null || code.isJsonNull() ? null : code.getAsString();
            }
        } catch (Exception e) {
            // Not a JSON envelope (file, image ...): nothing to check.
        }
        return null;
    }
}
