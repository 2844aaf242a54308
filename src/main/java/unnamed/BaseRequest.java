package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 接口请求基类
 *
 * A subclass marks the fields it sends with {@link FieldFlags}; unmarked fields are not sent.
 * build() creates the Retrofit call with createApi, the full address from getUrl, and the marked
 * fields as query map (getRequestMap) or JSON body (getJsonBody). A null field is left out; with
 * ignoreEmpty an empty collection or string is left out too. Fields marked enabled = false are
 * optional: they go out only when they hold a non-empty value.
 *
 * @param <T> 响应类型
 */
public abstract class BaseRequest<T> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private static final Gson GSON = new Gson();

    public abstract Flowable<T> build();

    /**
     * 创建 Retrofit 接口实例，HttpClientManager 需已初始化（CoreLibrary.init）
     */
    protected <S> S createApi(Class<S> service) {
        return HttpClientManager.getInstance().getRetrofit().create(service);
    }

    /**
     * 接口根地址 + 相对路径；路径开头的 "/" 会被去掉，所以总是相对于根地址
     */
    protected String getUrl(String path) {
        String url = path;
        while (url.startsWith("/")) {
            url = url.substring(1);
        }
        return HttpConfig.getInstance().getBaseUrl() + url;
    }

    /**
     * The given root address + relative path, for a service other than the app's own.
     */
    protected String getUrl(String baseUrl, String path) {
        String url = path;
        while (url.startsWith("/")) {
            url = url.substring(1);
        }
        return (baseUrl.endsWith("/") ? baseUrl : baseUrl + "/") + url;
    }

    /**
     * 标记字段的名称和值，按声明顺序，父类字段在前
     */
    protected Map<String, Object> getRequestMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Field field : getFlaggedFields()) {
            FieldFlags flags = field.getAnnotation(FieldFlags.class);
            Object value;
            try {
                field.setAccessible(true);
                value = field.get(this);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value == null) {
                continue;
            }
            boolean empty = (value instanceof Collection && ((Collection<?>) value).isEmpty())
                    || (value instanceof CharSequence && ((CharSequence) value).length() == 0);
            if (empty && (flags.ignoreEmpty() || !flags.enabled())) {
                continue;
            }
            map.put(field.getName(), value);
        }
        return map;
    }

    /**
     * 标记字段组成的 JSON 请求体
     */
    protected RequestBody getJsonBody() {
        return getJsonBody(GSON.toJson(getRequestMap()));
    }

    protected RequestBody getJsonBody(String json) {
        return RequestBody.create(JSON, json);
    }

    private List<Field> getFlaggedFields() {
        List<Class<?>> classes = new ArrayList<>();
        for (Class<?> c = getClass(); c != null && c != BaseRequest.class; c = c.getSuperclass()) {
            classes.add(0, c);
        }
        List<Field> fields = new ArrayList<>();
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(FieldFlags.class)) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
