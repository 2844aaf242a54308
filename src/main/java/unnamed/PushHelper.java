/*
 * Singleton front for JPush. It starts the SDK through PushConfig and turns tapped-notification
 * intents into listener callbacks. It sets alias and tags only when they differ from values saved
 * in PushPrefs, and parks them in PushConfig instead of sending them when the SDK is not ready.
 * The registration ID is read from JPush, saved in PushPrefs, and passed to every registered
 * listener.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHelper {

    /**
     * Instance-held and not synchronized. Because it is a set, adding the same listener twice
     * keeps one entry.
     */
    private Set<QueryListener> registrationListeners = new HashSet<>();

    /**
     * 设置监听
     */
    public static void setNotificationListener(NotificationOpenListener notificationListener) {
        PushHelper.notificationListener = notificationListener;
    }

    public static NotificationOpenListener getNotificationListener() {
        return notificationListener;
    }

    /**
     * Static, so one listener serves the whole process. While it is null, taps are still reported
     * to JPush but not forwarded.
     */
    private static NotificationOpenListener notificationListener;

    static class PushHelperHolder {
        private static final PushHelper instance = new PushHelper();

    }


    /**
     * 获取单例
     */
    public static PushHelper getInstance() {
        return PushHelperHolder.instance;
    }

    public void init(Application application, boolean hasSetDebug) {
        PushConfig.getInstance().init(application, hasSetDebug);
    }

    /**
     * 跳转处理
     */
    public boolean handleNotificationIntent(Context context, Intent intent) {
        // Intent data wins; the JMessageExtra extra is read only when data is missing or empty.
        if (intent.getData() == null && intent.getExtras() == null) {
            return false;
        }

        String str = null;
        if (intent.getData() != null) {
            str = intent.getData().toString();
        }
        if (TextUtils.isEmpty(str) && intent.getExtras() != null) {
            str = intent.getExtras().getString("JMessageExtra");
        }
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        String msgId = "";
        // rom_type is narrowed to a byte. Missing fields become empty strings, and a missing
        // rom_type becomes 0, which getPlatformName maps to jpush.
        byte type = 0;
        String title = "";
        String content = "";
        String extras = "";
        String platform = "";
        try {
            JSONObject jsonObject = new JSONObject(str);
            msgId = jsonObject.optString("msg_id");
            type = (byte) jsonObject.optInt("rom_type");
            title = jsonObject.optString("n_title");
            content = jsonObject.optString("n_content");
            extras = jsonObject.optString("n_extras");
            platform = getPlatformName(type);

            Logger.info("", "msgId:" + msgId + "\ntitle:" + title + "\ncontent:" + content + "\nextras:" + extras + "\nplatform:" + platform);

            // The open is reported to JPush before the listener runs.
            JPushInterface.reportNotificationOpened(context, msgId, type);
            if (notificationListener != null) {
                notificationListener.onNotificationOpened(extras, msgId, title, content, platform);
            }
            return true;
        } catch (JSONException e) {
            Log.e("", "parse notification error");
            // Only malformed JSON returns false here; a well-formed payload returns true even if
            // every field is missing.
            return false;
        }
    }


    /**
     * 获取alias tag
     */
    public void queryAliasAndTags() {
        // Both calls pass the application stored by PushConfig.init, so they depend on init having
        // run with DebugUtils enabled.
        JPushInterface.getAlias(PushConfig.getInstance().getApplication(), 10006);
        JPushInterface.getAllTags(PushConfig.getInstance().getApplication(), 10007);
    }

    /**
     * 设置alias
     */
    public void setAlias(String targetAlias) {

        if (TextUtils.isEmpty(targetAlias)) {
            return;
        }

        String currentAlias = PushPrefs.getAlias();
        // No call is made when the saved alias already equals the target. This method does not
        // itself write the alias to PushPrefs.
        if (!TextUtils.isEmpty(currentAlias) && currentAlias.equals(targetAlias)) {
            //如果已经设置过了，则不进行重复设置
            return;
        }

        // Each JPush operation in this class passes its own fixed integer as the second argument.
        if (PushConfig.getInstance().isReady()) {
            JPushInterface.setAlias(PushConfig.getInstance().getApplication(), 10001, targetAlias);
            return;
        }
        // Not ready: the alias is stored in PushConfig's appKey field instead of being sent.
        PushConfig.getInstance().setAppKey(targetAlias);
    }

    /**
     * 删除alias
     */
    public void deleteAlias() {
        JPushInterface.deleteAlias(PushConfig.getInstance().getApplication(), 10002);
    }

    /**
     * 添加标签
     */
    public void addTags(Set<String> tags) {
        // Null or empty input does nothing.
        if (tags != null && tags.size() != 0) {
            //检测是否要设置
            Set<String> setTags = PushPrefs.getTags();
            Set<String> targetTags = new HashSet<>();
            Iterator<String> iterator = tags.iterator();
            while (iterator.hasNext()) {
                String str = iterator.next();
                // Only tags missing from PushPrefs count as new, e.g. saved {a,b} and input {b,c}
                // gives {c}.
                if (!setTags.contains(str)) {
                    targetTags.add(str);
                }
            }

            //如果无需添加tag，直接返回
            if (targetTags.size() == 0) {
                return;
            }

            if (PushConfig.getInstance().isReady()) {
                // When ready, the full input set is sent, not only the new tags; when no tag is
                // new, nothing is sent at all.
                JPushInterface.addTags(PushConfig.getInstance().getApplication(), 10003, tags);
                return;
            }
            // Not ready: only the new tags are queued in PushConfig's pending set.
            PushConfig.getInstance().getListeners().addAll(targetTags);
        }
    }

    /**
     * 清除标签
     */
    public void cleanTags() {
        JPushInterface.cleanTags(PushConfig.getInstance().getApplication(), 10005);
    }

    /**
     * 更新registionId
     */
    public void refreshRegistrationId() {
        // The ID is saved before listeners are told, so a listener added later receives the saved
        // value at once.
        String id = JPushInterface.getRegistrationID(PushConfig.getInstance().getApplication());
        PushPrefs.setRegisterId(id);

        for(QueryListener listener: registrationListeners) {
            if(listener != null) {
                listener.onResult(id);
            }
        }
    }

    /**
     * 添加获取registionId监听
     */
    public void addRegistrationListener(QueryListener queryListener) {
        if (queryListener != null) {
            registrationListeners.add(queryListener);

            // A new listener is answered immediately when an ID is already saved, and then again
            // on every refresh.
            if(!TextUtils.isEmpty(PushPrefs.getRegisterId())) {
                queryListener.onResult(PushPrefs.getRegisterId());
            }
        }
    }

    /**
     * 移除获取registionId监听
     */
    public void removeRegistrationListener(QueryListener queryListener) {
        if (queryListener != null) {
            registrationListeners.remove(queryListener);
        }
    }

    /**
     * registerId 是否已经上传
     */
    public boolean isRegistrationIdUploaded() {
        return PushPrefs.isRegisterIdUploaded();
    }

    /**
     * 设置registerId是否已经上传
     */
    public void setRegistrationIdUploaded(boolean uploaded) {
        PushPrefs.setRegisterIdUploaded(uploaded);
    }

    public static String getPlatformName(byte platform) {
        String name = "jpush";
        // Maps rom_type codes to a name; any code not listed here, including 0, stays jpush.
        if (platform == 2) {
            name = "huawei";
        } else if (platform == 5) {
            name = "vivo";
        } else if (platform == 4) {
            name = "oppo";
        } else if (platform == 8) {
            name = "fcm";
        } else if (platform == 1) {
            name = "xiaomi";
        } else if (platform == 3) {
            name = "meizu";
        }

        return name;
    }

}
