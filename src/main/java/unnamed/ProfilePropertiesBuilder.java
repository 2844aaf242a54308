/*
 * Builder for profile properties that can start from a JSON string or an existing JSONObject,
 * using an empty object when the input is missing. It extends the raw PropertiesBuilder type, so
 * its inherited setters return PropertiesBuilder rather than this class.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfilePropertiesBuilder extends PropertiesBuilder {

    @Override
    public PropertiesBuilder self() {
        return initSelf();
    }

    /**
     * 构造建造者
     * <p>
     * 通过JSON字符串构造对应的建造者，字符串为空或解析失败时使用空的JSONObject
     */
    public static ProfilePropertiesBuilder fromJson(String json) {
        JSONObject jsonObject = null;
        try {
            if (!StringHelper.isEmpty(json)) {
                jsonObject = new JSONObject(json);
            } else {
                jsonObject = new JSONObject();
            }
        } catch (JSONException e) {
            // On a parse error jsonObject stays null, and fromJsonObject replaces it with an empty
            // object, so bad JSON gives an empty builder instead of an exception.
            Logger.d("PS: public params is null", e);
        }

        return fromJsonObject(jsonObject);
    }

    /**
     * 构造建造者
     * <p>
     * 通过JSONObject构造对应的建造者，为null时使用空的JSONObject
     */
    public static ProfilePropertiesBuilder fromJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        ProfilePropertiesBuilder builder = new ProfilePropertiesBuilder(jsonObject);
        // Setting self up front means the first put returns this builder directly instead of going
        // through self().
        builder.initSelf();

        return builder;
    }

    //构造方法用于接受具体参数
    public ProfilePropertiesBuilder(JSONObject properties) {
        super(properties);
    }

    /**
     * 初始化
     */
    public ProfilePropertiesBuilder initSelf() {
        this.self = this;
        return (ProfilePropertiesBuilder) self;
    }
}
