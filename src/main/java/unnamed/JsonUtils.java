/*
 * Converts objects to JSON and back through a single shared Gson instance. fromJson lets Gson's
 * exception propagate when the text is malformed.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * JSON 序列化（Gson）
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * @return 解析出的对象；json 为 null 或空串时为 null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
