/*
 * Serializes any object to JSON text through one shared Gson instance.
 */
package unnamed;

import com.google.gson.Gson;

public class JsonHelper {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
