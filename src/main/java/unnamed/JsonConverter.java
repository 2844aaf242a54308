/*
 * Wraps org.json conversion between strings and JSONObject. Invalid text is logged at debug level
 * and parse returns null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter {

    public JSONObject parse(String jsonString) {
        JSONObject resultJSON = null;
        try {
            resultJSON = new JSONObject(jsonString);
        } catch (JSONException e) {
            Logger.d(e);
        }
        return resultJSON;
    }

    public String toJsonString(JSONObject jsonObject) {
        return jsonObject.toString();
    }

}
