package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录状态：token 与用户信息保存在 "WS_SP"（与 UserPrefs 同一文件、同一组键），所以重启后仍可读回。
 * logout clears the same keys as UserPrefs.clearLoginInfo.
 *
 * Every request carries the token through RequestHeaderInterceptor. The static getUser(),
 * getUserInfo(), getCurrentUser() and getSession() give the same instance, under the names the
 * callers use for the current user.
 */
public class LoginManager {

    /**
     * 登录首页（手机号一键登录 / 验证码登录入口）
     */
    public static final String PATH_LOGIN = "/user/loginHomePage";

    private static final LoginManager instance = new LoginManager();

    private final List<LifecycleListener> listeners = new ArrayList<>();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    public static LoginManager getUser() {
        return instance;
    }

    public static LoginManager getUserInfo() {
        return instance;
    }

    public static LoginManager getCurrentUser() {
        return instance;
    }

    public static LoginManager getSession() {
        return instance;
    }

    public static LoginManager getLifecycleHub() {
        return instance;
    }

    private static SharedPrefsManager store() {
        return SharedPrefsManager.getInstance(SettingsStore.FILE_NAME);
    }

    // ---- 登录状态 ----

    public boolean isLoggedIn() {
        return store().getBoolean("isLogin", false);
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public boolean isNotLogin() {
        return !isLoggedIn();
    }

    public boolean needLogin() {
        return !isLoggedIn();
    }

    public String getToken() {
        return store().getString("token", "");
    }

    /**
     * 保存 token 即视为已登录
     */
    public void setToken(String token) {
        store().put("token", token);
        store().put("isLogin", token != null && !token.isEmpty());
    }

    /**
     * 退出登录：清除 token 和用户信息
     */
    public void logout() {
        SharedPrefsManager store = store();
        store.put("token", "");
        store.put("phone", "");
        store.put("id", "");
        store.put("isLogin", false);
        store.put("createTime", 0L);
        store.put("nickName", "");
        store.put("integral", "");
        store.put("level", "");
        store.put("headImg", "");
        store.put("firstLogin", false);
        store.put("macAddress", "");
        store.put("has_init_draft", false);
    }

    // ---- 用户信息 ----

    public String getUserId() {
        return store().getString("id", "");
    }

    public void setUserId(String userId) {
        store().put("id", userId);
    }

    public String getPhone() {
        return store().getString("phone", "");
    }

    public void setPhone(String phone) {
        store().put("phone", phone);
    }

    public void setEncryptedPhone(String phone) {
        store().put("encryptedPhone", phone);
    }

    public String getNickName() {
        return store().getString("nickName", "");
    }

    public String getUserName() {
        return getNickName();
    }

    public void setNickName(String nickName) {
        store().put("nickName", nickName);
    }

    public String getUserIcon() {
        return store().getString("headImg", "");
    }

    public String getAvatarUrl() {
        return getUserIcon();
    }

    public void setUserIcon(String headImg) {
        store().put("headImg", headImg);
    }

    public void setHeadImg(String headImg) {
        store().put("headImg", headImg);
    }

    public String getLevel() {
        return store().getString("level", "");
    }

    public String getUserLevel() {
        return getLevel();
    }

    public void setLevel(String level) {
        store().put("level", level);
    }

    public void setLevel(int level) {
        store().put("level", level + "");
    }

    public void setIntegral(String integral) {
        store().put("integral", integral);
    }

    public void setIntegral(int integral) {
        store().put("integral", integral + "");
    }

    public void setCreateTime(long createTime) {
        store().put("createTime", createTime);
    }

    public void setBan(boolean ban) {
        store().put("ban", ban);
    }

    public void setBanText(String banText) {
        store().put("banText", banText);
    }

    public String getRankId() {
        return store().getString("rank_id", "");
    }

    public String getUid() {
        return getRankId();
    }

    public void setAbRankJson(String abRankJson) {
        store().put("abRankJson", abRankJson);
    }

    public void setAuthStatus(int authStatus) {
        store().put("authStatus", authStatus);
    }

    /**
     * 首次登录的新用户
     */
    public boolean isNewUser() {
        return store().getBoolean("firstLogin", false);
    }

    /**
     * 绑定的设备 MAC 地址
     */
    public String getDeviceAddress() {
        return store().getString("macAddress", "");
    }

    public void setDeviceAddress(String macAddress) {
        store().put("macAddress", macAddress);
    }

    public String getBindMac() {
        return getDeviceAddress();
    }

    public boolean isCollectMarkShown() {
        return store().getBoolean("collectMarkShown", false);
    }

    public void setCollectMarkShown(boolean shown) {
        store().put("collectMarkShown", shown);
    }

    public void setDraftPending(boolean pending) {
        store().put("draftPending", pending);
    }

    // ---- 去登录 ----

    public void login() {
        ARouter.getInstance().build(PATH_LOGIN).navigation();
    }

    public void login(Context context) {
        ARouter.getInstance().build(PATH_LOGIN).navigation(context);
    }

    public void goLogin(Context context) {
        login(context);
    }

    public void toLogin(Context context) {
        login(context);
    }

    public void goToLogin() {
        login();
    }

    /**
     * 未登录时打开登录页
     *
     * @return 是否已登录
     */
    public boolean checkLogin(Context context) {
        if (isLoggedIn()) {
            return true;
        }
        login(context);
        return false;
    }

    public boolean checkLogin() {
        if (isLoggedIn()) {
            return true;
        }
        login();
        return false;
    }

    // ---- 前后台监听 ----

    public void addListener(LifecycleListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    public List<LifecycleListener> getListeners() {
        return listeners;
    }
}
