/*
 * Stores taste codes, reminder settings, the smoke-count limit and its switch, the skin maps and
 * the taste GIF config in the "relx_smoke" preferences file. Most are Gson JSON strings under
 * fixed keys. The limit and the switch are plain int and boolean entries. Every member is static,
 * and each call goes through SharedPrefsManager's cached wrapper for the file.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvelix.relxi.data.ReminderConfigEntity;
import com.zenvelix.relxi.data.Skin;
import com.zenvelix.relxi.data.SmokeGifEntity;
import com.zenvelix.relxi.data.SmokeReminderEntity;
import com.zenvelix.relxi.data.UserSkinInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 烟弹、提醒、皮肤等设置，以 JSON 存在 "relx_smoke" 文件里
 *
 * Getters return null for values never stored, except the maps (empty), the reminder (its
 * defaults), the count limit (0) and the switch (false).
 */
public class SmokeSettingsStore {

    private static final String FILE_NAME = "relx_smoke";
    /**
     * One Gson serves every call, since the class has only static members.
     */
    private static final Gson gson = new Gson();

    private static final String KEY_SMOKE_TASTE = "smokeTaste";
    private static final String KEY_SMOKE_REMINDER = "smokeReminder";
    private static final String KEY_REMINDER_CONFIG = "reminderConfig";
    private static final String KEY_SMOKE_NUM_LIMIT = "smokeNumLimit";
    private static final String KEY_SMOKE_NUM_SWITCH = "smokeNumSwitch";
    private static final String KEY_USER_SKIN = "userSkin";
    private static final String KEY_SKIN_CACHE = "skinCache";
    private static final String KEY_TASTE_CONFIG = "tasteConfig";

    private SmokeSettingsStore() {
    }

    private static SharedPrefsManager store() {
        return SharedPrefsManager.getInstance(FILE_NAME);
    }

    /**
     * Gson writes a null value as the text "null", which reads back as null, so storing null acts
     * like never storing.
     */
    private static void putJson(String key, Object value) {
        store().put(key, gson.toJson(value));
    }

    /**
     * Reading with a null default lets an absent key be told apart from a stored one. Gson throws
     * JsonSyntaxException when the stored text does not fit the requested type.
     */
    private static <T> T getJson(String key, Type type) {
        String json = store().getString(key, null);
        return json == null ? null : gson.<T>fromJson(json, type);
    }

    public static List<String> getSmokeTaste() {
        // The anonymous TypeToken subclass keeps the List<String> element type, which a plain
        // List.class would lose.
        return getJson(KEY_SMOKE_TASTE, new TypeToken<List<String>>() {
        }.getType());
    }

    public static void setSmokeTaste(List<String> tasteCodes) {
        putJson(KEY_SMOKE_TASTE, tasteCodes);
    }

    public static SmokeReminderEntity getSmokeReminder() {
        SmokeReminderEntity reminder = getJson(KEY_SMOKE_REMINDER, SmokeReminderEntity.class);
        // A missing reminder yields a fresh default-constructed entity. It is not written back
        // until setSmokeReminder is called.
        return reminder == null ? new SmokeReminderEntity() : reminder;
    }

    public static void setSmokeReminder(SmokeReminderEntity reminder) {
        putJson(KEY_SMOKE_REMINDER, reminder);
    }

    public static ReminderConfigEntity getReminderConfig() {
        return getJson(KEY_REMINDER_CONFIG, ReminderConfigEntity.class);
    }

    public static void setReminderConfig(ReminderConfigEntity config) {
        putJson(KEY_REMINDER_CONFIG, config);
    }

    public static int getSmokeNumLimit() {
        // Stored as a plain int, not as JSON, so it must be written through setSmokeNumLimit and
        // never through putJson.
        return store().getInt(KEY_SMOKE_NUM_LIMIT, 0);
    }

    public static void setSmokeNumLimit(int threshold) {
        store().put(KEY_SMOKE_NUM_LIMIT, threshold);
    }

    public static boolean isSmokeNumSwitchOn() {
        return store().getBoolean(KEY_SMOKE_NUM_SWITCH, false);
    }

    public static void setSmokeNumSwitch(boolean enabled) {
        store().put(KEY_SMOKE_NUM_SWITCH, enabled);
    }

    public static Map<String, Skin> getUserSkin() {
        Map<String, Skin> map = getJson(KEY_USER_SKIN, new TypeToken<Map<String, Skin>>() {
        }.getType());
        // The fallback map is new on each call, so entries added to it are lost unless it is
        // passed to setUserSkin.
        return map == null ? new HashMap<String, Skin>() : map;
    }

    public static void setUserSkin(Map<String, Skin> skinMap) {
        putJson(KEY_USER_SKIN, skinMap);
    }

    public static Map<String, UserSkinInfo> getSkinCache() {
        Map<String, UserSkinInfo> map = getJson(KEY_SKIN_CACHE, new TypeToken<Map<String, UserSkinInfo>>() {
        }.getType());
        return map == null ? new HashMap<String, UserSkinInfo>() : map;
    }

    public static void setSkinCache(Map<String, UserSkinInfo> userSkinInfoMap) {
        putJson(KEY_SKIN_CACHE, userSkinInfoMap);
    }

    public static List<SmokeGifEntity> getTasteConfig() {
        List<SmokeGifEntity> config = getJson(KEY_TASTE_CONFIG, new TypeToken<List<SmokeGifEntity>>() {
        }.getType());
        // An absent config gives a new empty list instead of null, in the same way as the skin
        // maps.
        return config != null ? config : new ArrayList<>();
    }

    public static void setTasteConfig(List<SmokeGifEntity> entities) {
        putJson(KEY_TASTE_CONFIG, entities);
    }
}
