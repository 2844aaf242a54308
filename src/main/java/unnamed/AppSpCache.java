/*
 * Static getters and setters over one SharedPrefsManager file. Each reads or writes a single named
 * key and returns a fixed default when the key is absent. Plain values go straight to the store.
 * Lists pass through one shared Gson instance: putList writes them, and getList reads them back
 * with a TypeToken that names the element type. The class holds no other state, so every call sees
 * the latest stored value, and a getter and its setter must use the same key string for the value
 * to round-trip.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvelix.common.bean.CommonBannerEntity;
import com.zenvelix.common.bean.NewUserRouteEntity;
import com.zenvelix.common.bean.PunchCardFunctionEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * App 级缓存：首次启动、隐私协议版本、服务端下发的配置（MainPresenter 写入）
 *
 * Kept in the "app_sp_cache" file, apart from the user store, so logout does not clear it. Lists
 * are stored as JSON and read back as empty lists when never stored; the local privacy version
 * reads -1 until the first config has been stored.
 */
public class AppSpCache {

    /**
     * Every key lives in this one file; renaming it would make all stored values read as their
     * defaults.
     */
    private static final String FILE_NAME = "app_sp_cache";
    /**
     * One instance both writes and parses, so the same field mapping is used in each direction.
     */
    private static final Gson gson = new Gson();

    private AppSpCache() {
    }

    /**
     * Looked up on every call; every accessor goes through here, so all keys land in the same
     * file.
     */
    private static SharedPrefsManager store() {
        return SharedPrefsManager.getInstance(FILE_NAME);
    }

    /**
     * Stores the list as JSON text; a null list is written as the text "null", which getList reads
     * back as an empty list.
     */
    private static void putList(String key, List<?> list) {
        store().put(key, gson.toJson(list));
    }

    /**
     * type must carry the element type (a TypeToken), because erasure hides it; without it Gson
     * would build maps instead of the entity classes.
     */
    private static <T> List<T> getList(String key, Type type) {
        String json = store().getString(key, null);
        // A missing key gives null and skips parsing; malformed stored JSON makes Gson throw
        // JsonSyntaxException.
        List<T> list = json == null ? null : gson.<List<T>>fromJson(json, type);
        // When nothing usable is stored, a fresh empty list is returned and is not written back.
        return list == null ? new ArrayList<T>() : list;
    }

    // ---- 启动与隐私协议 ----

    public static boolean isFirstLaunch(Context context) {
        // Defaults to true, so a fresh install counts as a first launch until false is stored.
        return store().getBoolean("isFirstLaunch", true);
    }

    public static void setFirstLaunch(Context context, boolean firstLaunch) {
        store().put("isFirstLaunch", firstLaunch);
    }

    public static int getPrivacyServerVersion() {
        // With the defaults, a never-stored local version (-1) is lower than a never-stored server
        // version (0).
        return store().getInt("privacyServerVersion", 0);
    }

    public static void setPrivacyServerVersion(int version) {
        store().put("privacyServerVersion", version);
    }

    public static int getPrivacyLocalVersion() {
        return store().getInt("privacyLocalVersion", -1);
    }

    public static void setPrivacyLocalVersion(int version) {
        store().put("privacyLocalVersion", version);
    }

    // ---- 服务端配置 ----

    public static boolean isWatermarkEnabled() {
        // All boolean switches in this section default to false when the config was never stored.
        return store().getBoolean("watermark", false);
    }

    public static void setWatermarkEnabled(boolean enabled) {
        store().put("watermark", enabled);
    }

    public static String getManualReviewUrl() {
        // The string getters in this section return "" rather than null when absent, so callers
        // test for emptiness.
        return store().getString("manualReviewUrl", "");
    }

    public static void setManualReviewUrl(String url) {
        store().put("manualReviewUrl", url);
    }

    public static String getChangePhoneCertUrl() {
        return store().getString("changePhoneCertUrl", "");
    }

    public static void setChangePhoneCertUrl(String url) {
        store().put("changePhoneCertUrl", url);
    }

    public static String getServiceLine() {
        return store().getString("serviceLine", "");
    }

    public static void setServiceLine(String serviceLine) {
        store().put("serviceLine", serviceLine);
    }

    public static List<String> getRecommendReasons() {
        // The anonymous TypeToken subclass keeps List<String> readable at run time for getList.
        return getList("recommendReasons", new TypeToken<List<String>>() {
        }.getType());
    }

    public static void setRecommendReasons(List<String> reasons) {
        putList("recommendReasons", reasons);
    }

    public static List<String> getRecommendTasteReasons() {
        return getList("recommendTasteReasons", new TypeToken<List<String>>() {
        }.getType());
    }

    public static void setRecommendTasteReasons(List<String> reasons) {
        putList("recommendTasteReasons", reasons);
    }

    public static boolean getEvaluationSwitch() {
        return store().getBoolean("evaluationSwitch", false);
    }

    public static void setEvaluationSwitch(boolean on) {
        store().put("evaluationSwitch", on);
    }

    public static boolean getProductEvaluationSwitch() {
        return store().getBoolean("productEvaluationSwitch", false);
    }

    public static void setProductEvaluationSwitch(boolean on) {
        store().put("productEvaluationSwitch", on);
    }

    public static int getEvaluationLevel() {
        return store().getInt("evaluationLevel", 0);
    }

    public static void setEvaluationLevel(int level) {
        store().put("evaluationLevel", level);
    }

    public static int getProductEvaluationLevel() {
        return store().getInt("productEvaluationLevel", 0);
    }

    public static void setProductEvaluationLevel(int level) {
        store().put("productEvaluationLevel", level);
    }

    public static int getNotifyDialogInterval() {
        return store().getInt("notifyDialogInterval", 0);
    }

    public static void setNotifyDialogInterval(int interval) {
        store().put("notifyDialogInterval", interval);
    }

    public static List<NewUserRouteEntity> getNewUserRoutes() {
        // Entities are rebuilt by Gson from their fields, so renaming a field in the entity class
        // loses that value from stored lists.
        return getList("newUserRoutes", new TypeToken<List<NewUserRouteEntity>>() {
        }.getType());
    }

    public static void setNewUserRoutes(List<NewUserRouteEntity> routes) {
        putList("newUserRoutes", routes);
    }

    public static List<PunchCardFunctionEntity> getPunchCardFunctions() {
        return getList("punchCardFunctions", new TypeToken<List<PunchCardFunctionEntity>>() {
        }.getType());
    }

    public static void setPunchCardFunctions(List<PunchCardFunctionEntity> functions) {
        putList("punchCardFunctions", functions);
    }

    public static List<CommonBannerEntity> getPunchCardBanners() {
        return getList("punchCardBanners", new TypeToken<List<CommonBannerEntity>>() {
        }.getType());
    }

    public static void setPunchCardBanners(List<CommonBannerEntity> banners) {
        putList("punchCardBanners", banners);
    }

    /**
     * 打卡福利按钮的跳转，未下发时为 null
     */
    public static String getPunchCardWelfareRoute() {
        // Unlike the other string getters, this one defaults to null.
        return store().getString("punchCardWelfareRoute", null);
    }

    public static void setPunchCardWelfareRoute(String route) {
        store().put("punchCardWelfareRoute", route);
    }

    public static boolean getPushCallBack() {
        return store().getBoolean("pushCallBack", false);
    }

    public static void setPushCallBack(boolean pushCallBack) {
        store().put("pushCallBack", pushCallBack);
    }

    public static boolean getApplyTopic() {
        return store().getBoolean("applyTopic", false);
    }

    public static void setApplyTopic(boolean apply) {
        store().put("applyTopic", apply);
    }

    public static String getRssLogoText() {
        return store().getString("rssLogoText", "");
    }

    public static void setRssLogoText(String text) {
        store().put("rssLogoText", text);
    }

    public static String getPostsPageRoute() {
        return store().getString("postsPageRoute", "");
    }

    public static void setPostsPageRoute(String route) {
        store().put("postsPageRoute", route);
    }

    public static String getHighQualityAuthorRoute() {
        return store().getString("highQualityAuthorRoute", "");
    }

    public static void setHighQualityAuthorRoute(String route) {
        store().put("highQualityAuthorRoute", route);
    }

    public static String getScanPageRoute() {
        return store().getString("scanPageRoute", "");
    }

    public static void setScanPageRoute(String route) {
        store().put("scanPageRoute", route);
    }

    /**
     * 内嵌 H5 白名单，JSON 数组文本
     */
    public static String getWebviewWhite() {
        // Defaults to "[]", so parsing it as a JSON array gives an empty list rather than failing.
        return store().getString("webviewWhite", "[]");
    }

    public static void setWebviewWhite(String whiteList) {
        store().put("webviewWhite", whiteList);
    }

    /**
     * 上次内容校验的时间（毫秒）
     */
    public static long getContentVerifyTime() {
        // Reads 0 when never set, so now minus this value equals the full current epoch time.
        return store().getLong("contentVerifyTime", 0L);
    }

    public static void setContentVerifyTime(long time) {
        store().put("contentVerifyTime", time);
    }

    // ---- 按用户保存 ----

    /**
     * relxi 功能开关，按用户保存，未设置时为 false
     */
    public static boolean isRelxiDerailEnabled(String userId) {
        // One key per user, e.g. userId "42" gives "relxiDerail_42"; a null userId gives the key
        // "relxiDerail_null".
        return store().getBoolean("relxiDerail_" + userId, false);
    }

    public static void setRelxiDerailFlag(String userId, boolean enabled) {
        // Must build the same key as isRelxiDerailEnabled, or the stored flag is never read back.
        store().put("relxiDerail_" + userId, enabled);
    }
}
