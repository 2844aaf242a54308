/*
 * Persists push state in the "relx_push" preference file via PrefsProvider: registration ID, its
 * upload flag, alias and tags. Tags are stored as a JSON array string and read back into a
 * HashSet. Most accessors are synchronized on the class; the three tag methods are not.
 */
package unnamed;

import com.blankj.utilcode.util.GsonUtils;

import java.util.HashSet;
import java.util.Set;

public class PushPrefs {

    synchronized static boolean isRegisterIdUploaded() {
        // Defaults to false until the flag has been written.
        return PrefsProvider.getInstance("relx_push").getBoolean("registerIdUpload", false);
    }

    synchronized static void setRegisterIdUploaded(boolean registerIdUploaded) {
        PrefsProvider.getInstance("relx_push").putBoolean("registerIdUpload", registerIdUploaded);
    }

    synchronized public static String getRegisterId() {
        return PrefsProvider.getInstance("relx_push").getString("registerId", "");
    }

    synchronized static void setRegisterId(String registerId) {
        PrefsProvider.getInstance("relx_push").putString("registerId", registerId);
    }

    synchronized static String getAlias() {
        return PrefsProvider.getInstance("relx_push").getString("ALIAS", "");
    }

    synchronized public static void setAlias(String alias) {
        PrefsProvider.getInstance("relx_push").putString("ALIAS", alias);
    }

    static Set<String> getTags() {
        Set<String> tags = new HashSet<>();
        String text = PrefsProvider.getInstance("relx_push").getString("TAGS", "[]");
        try {
            // A corrupted or "null" stored value yields an empty set instead of null, so callers
            // can call contains on the result directly.
            tags = GsonUtils.fromJson(text, GsonUtils.getSetType(String.class));
            if (tags == null) {
                tags = new HashSet<>();
            }
        } catch (Exception e) {
            Logger.d("获取sp tag解析失败");
        }

        return tags;
    }

    /**
     * Null clears the saved tags by writing an empty array.
     */
    public static void setTags(Set<String> tags) {
        if (tags == null) {
            PrefsProvider.getInstance("relx_push").putString("TAGS", "[]");
            return;
        }
        PrefsProvider.getInstance("relx_push").putString("TAGS", GsonUtils.toJson(tags));
    }

    public static void removeTags(Set<String> tags) {
        Set<String> setTags = getTags();
        // Reads the whole set, removes the given tags and writes it back; tags that were not saved
        // are ignored, and tags must be non-null.
        setTags.removeAll(tags);
        setTags(setTags);
    }
}
