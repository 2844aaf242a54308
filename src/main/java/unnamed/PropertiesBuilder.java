/*
 * Base for fluent builders over a JSONObject of properties. Each setter writes into properties,
 * logs any JSONException at debug level, and returns self, or calls self() when self is still
 * null. Callers read the finished object through getProperties.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PropertiesBuilder<T extends PropertiesBuilder> {

    protected T self;

    public abstract T self();

    private JSONObject properties;

    public PropertiesBuilder(JSONObject properties) {
        if (properties == null) {
            this.properties = new JSONObject();
        } else {
            this.properties = properties;
        }
    }

    public T put(String key, boolean value) {
        try {
            if (properties != null) {
                properties.put(key, value);
            }
        } catch (JSONException e) {
            Logger.d(e);
        }
        // If a subclass's self() does not assign self, it is called again on every put; the
        // builders in this package assign it through initSelf.
        return this.self == null ? self() : this.self;
    }

    public T put(String key, int value) {
        try {
            if (properties != null) {
                properties.put(key, value);
            }
        } catch (JSONException e) {
            Logger.d(e);
        }
        return this.self == null ? self() : this.self;
    }

    /**
     * org.json rejects NaN and infinite values; the error is logged and the key is not written.
     */
    public T put(String key, double value) {
        try {
            if (properties != null) {
                properties.put(key, value);
            }
        } catch (JSONException e) {
            Logger.d(e);
        }
        return this.self == null ? self() : this.self;
    }

    public T put(String key, long value) {
        try {
            if (properties != null) {
                properties.put(key, value);
            }
        } catch (JSONException e) {
            Logger.d(e);
        }
        return this.self == null ? self() : this.self;
    }

    public T put(String key, Object value) {
        try {
            if (properties != null) {
                properties.put(key, value);
            }
        } catch (JSONException e) {
            Logger.d(e);
        }
        return this.self == null ? self() : this.self;
    }

    public T putAll(JSONObject properties) {
        if (properties != null) {
            try {
                Iterator<String> itKeys = properties.keys();
                while (itKeys.hasNext()) {
                    String key = itKeys.next();
                    Object value = properties.get(key);
                    // Copies entries one by one and overwrites existing keys. Values are shared
                    // rather than copied, and an error stops the copy partway, leaving the keys
                    // already copied in place.
                    this.properties.put(key, value);
                }
            } catch (JSONException e) {
                Logger.d(e);
            }
        }
        return this.self == null ? self() : this.self;
    }

    /**
     * Returns the live object, so later puts still change what a caller already holds.
     */
    public JSONObject getProperties() {
        return properties;
    }
}
