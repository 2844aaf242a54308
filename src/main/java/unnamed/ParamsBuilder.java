/*
 * Base for fluent builders that collect values into one JSONObject. Each put returns the concrete
 * subtype T so calls can chain. Every setter writes into params, silently drops JSONException, and
 * then returns self, which is filled from the subclass's self() on first use if still null.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParamsBuilder<T extends ParamsBuilder> {

    /**
     * Chain target cached for the setters; it stays null until a subclass's initSelf runs or the
     * first put calls self().
     */
    T self;
    JSONObject params;

    //构造方法用于接受具体参数
    ParamsBuilder(JSONObject params) {
        // A null argument gets a fresh object, so params is non-null after construction.
        if (params == null) {
            this.params = new JSONObject();
        } else {
            this.params = params;
        }
    }

    public T put(String key, boolean value) {
        try {
            if (params != null) {
                params.put(key, value);
            }
        } catch (JSONException e) {

        }

        // A failure such as a null key is swallowed, so the builder is still returned and the
        // value is simply absent.
        if (self == null) {
            self = self();
        }
        return self;
    }

    public T put(String key, int value) {
        try {
            if (params != null) {
                params.put(key, value);
            }
        } catch (JSONException e) {

        }

        if (self == null) {
            self = self();
        }
        return self;
    }

    public T put(String key, long value) {
        try {
            if (params != null) {
                params.put(key, value);
            }
        } catch (JSONException e) {

        }

        if (self == null) {
            self = self();
        }
        return self;
    }

    public T putList(String key, List<String> value) {
        try {
            // A null list is ignored and leaves any existing value for key untouched; otherwise
            // the strings are stored as a JSON array.
            if(params != null && value != null) {
                JSONArray jsonArray = new JSONArray(value);
                params.put(key, jsonArray);
            }

        } catch (JSONException e) {

        }

        if (self == null) {
            self = self();
        }
        return self;
    }

    public T put(String key, Object value) {
        try {
            if (params != null) {
                // With org.json, a null value removes key instead of storing it.
                params.put(key, value);
            }
        } catch (JSONException e) {

        }

        if (self == null) {
            self = self();
        }
        return self;
    }

    /**
     * Same as put(String, Object): the key is used as given, with no prefix, unlike putAll.
     */
    public T addProperty(String key, Object value) {
        return put(key, value);
    }

    public T putAll(Map<String, Object> valueMap) {
        try {
            if (params != null && valueMap != null && valueMap.size() > 0) {
                Set<Map.Entry<String, Object>> entries = valueMap.entrySet();
                Iterator<Map.Entry<String, Object>> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    // Skips null values and the literal string "null". Each kept key gets a param_
                    // prefix, e.g. {"id": 7} is stored as param_id: 7.
                    if (entry.getValue() != null && !"null".equals(entry.getValue())) {
                        params.put("param_" + entry.getKey(), entry.getValue());
                    }
                }
            }
        } catch (JSONException e) {

        }

        if (self == null) {
            self = self();
        }
        return self;
    }

    /**
     * Subclasses return themselves, so the cached self and the casts to T refer to this same
     * object.
     */
    public abstract T self();
}
