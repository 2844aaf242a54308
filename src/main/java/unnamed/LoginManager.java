/*
 * Acts as one singleton in front of the login state, the stored user profile, page navigation
 * through ARouter and RouterNavigator, draft lookups and a list of lifecycle listeners. The
 * getters and setters go to the shared preferences store on every call and nothing is cached in
 * this class, so a write of the same keys made elsewhere is seen at once. Many methods are aliases
 * that forward to a single implementation. Login state is the boolean isLogin key, which setToken
 * derives from the token and logout resets.
 */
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

    /**
     * Eager singleton, created when the class is loaded.
     */
    private static final LoginManager instance = new LoginManager();

    /**
     * Foreground and background listeners. This class never calls them; getListeners hands the
     * list to whatever dispatches to them.
     */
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

    /**
     * Looked up on every access rather than kept in a field, always with the same file name.
     */
    private static SharedPrefsManager store() {
        return SharedPrefsManager.getInstance(SettingsStore.FILE_NAME);
    }

    // ---- 登录状态 ----

    public boolean isLoggedIn() {
        // Reads the isLogin flag rather than the token, so it reflects whatever setToken or logout
        // last wrote. It is false when the flag was never written.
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
        // An empty or null token writes isLogin false and any other token writes true. For
        // example, setToken("") logs the user out without clearing the profile keys.
        store().put("token", token);
        store().put("isLogin", token != null && !token.isEmpty());
    }

    /**
     * 退出登录：清除 token 和用户信息
     */
    public void logout() {
        // Writes empty values over the profile keys instead of removing them, so the getters
        // return the same defaults as before any login. Keys such as ban, banText, rank_id,
        // encryptedPhone, authStatus and collectMarkShown are not touched here.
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

    /**
     * Kept under its own key, encryptedPhone, apart from the phone key that getPhone reads.
     */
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

    /**
     * Reads the headImg key, which both setUserIcon and setHeadImg write and getAvatarUrl also
     * returns.
     */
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

    /**
     * The int overload stores the number as text, so setLevel(3) makes getLevel return "3".
     */
    public void setLevel(int level) {
        store().put("level", level + "");
    }

    public void setIntegral(String integral) {
        store().put("integral", integral);
    }

    /**
     * Stored as text like setLevel(int), so both overloads leave the same string-typed key.
     */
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

    /**
     * Returns the rank_id value, not the id key that getUserId reads.
     */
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
        // When logged in, returns true with no side effect. Otherwise it starts navigation to the
        // login page and returns false, so the caller can stop its action.
        if (isLoggedIn()) {
            return true;
        }
        login(context);
        return false;
    }

    /**
     * Same check without a context; ARouter then navigates without a caller context.
     */
    public boolean checkLogin() {
        if (isLoggedIn()) {
            return true;
        }
        login();
        return false;
    }

    // ---- 各模块服务：同一个实例，按调用方使用的名字取得 ----

    public static LoginManager getAppService() {
        return instance;
    }

    public static LoginManager getWebService() {
        return instance;
    }

    public static LoginManager getRouter() {
        return instance;
    }

    public static LoginManager getPageNavigator() {
        return instance;
    }

    public static LoginManager getNavigator() {
        return instance;
    }

    public static LoginManager getCommunityService() {
        return instance;
    }

    public static LoginManager getAccountService() {
        return instance;
    }

    public static LoginManager getDraftDb() {
        return instance;
    }

    public static LoginManager getDraftInfo() {
        return instance;
    }

    public static LoginManager getUserStore() {
        return instance;
    }

    /**
     * Unlike the other static accessors, this one returns UserManager's own singleton and not this
     * instance.
     */
    public static UserManager getUserManager() {
        return UserManager.getInstance();
    }

    // ---- 首页 ----

    /**
     * 打开首页的某个 tab（如 "PAGE_SOCIAL"），isLogin 表示是否由登录跳转而来
     */
    public void openPage(Context context, String index, boolean isLogin) {
        RouterNavigator.navigateToHomeWithContext(context, index, isLogin);
    }

    public void navigateToPage(Context context, String index, boolean isLogin) {
        openPage(context, index, isLogin);
    }

    public void startPage(Context context, String index, boolean isLogin) {
        openPage(context, index, isLogin);
    }

    public void jumpToPage(Context context, String index, boolean isLogin) {
        openPage(context, index, isLogin);
    }

    /**
     * 首页（MainActivity）是否在页面栈中
     */
    public boolean isMainPageOpen() {
        // Compares class names as strings and returns true on the first match among the tracked
        // activities. It returns false when none match.
        for (android.app.Activity activity : ActivityTracker.getActivities()) {
            if ("com.cynolio.relx.relx.MainActivity".equals(activity.getClass().getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 注销账号之后回到首页（未登录）
     */
    public void onLogout() {
        // Opens the social tab of the home page with isLogin false.
        RouterNavigator.navigateToHome("PAGE_SOCIAL", false);
    }

    // ---- 网页与协议 ----

    public void openPage(String title, String url) {
        RouterNavigator.navigateToWebPage(title, url);
    }

    public void openUrl(String title, String url) {
        openPage(title, url);
    }

    public void openRoute(String title, String url) {
        openPage(title, url);
    }

    public void openWebPage(String title, String url) {
        openPage(title, url);
    }

    /**
     * 说明书页，type 为说明书类型
     */
    public void openPage(String type) {
        // Opens the protocol route with the type as a string extra. The agreement and privacy
        // methods below use RouterNavigator's numbered pages instead, with 1 for the user
        // agreement and 2 for the privacy policy.
        ARouter.getInstance().build("/user/protocolPage").withString("type", type).navigation();
    }

    public void openUserAgreement() {
        RouterNavigator.navigateToProtocolPageNew(1);
    }

    public void openPrivacyPolicy() {
        RouterNavigator.navigateToProtocolPageNew(2);
    }

    public void openUserProtocol() {
        openUserAgreement();
    }

    public void openPrivacyProtocol() {
        openPrivacyPolicy();
    }

    /**
     * 优质创作者页面的链接（配置下发，存在 AppSpCache）
     */
    public String getAuthorPageUrl() {
        return AppSpCache.getHighQualityAuthorRoute();
    }

    /**
     * 新人福利：打开福利中心
     */
    public void openNewUserWelfare(boolean fromRegister) {
        // Opens the welfare route without any extras.
        ARouter.getInstance().build("/tools/welfare").navigation();
    }

    /**
     * 注册福利弹框的领取：未登录用户先去登录 / 注册
     */
    public void receiveWelfare() {
        login();
    }

    public boolean hasReceivedWelfare() {
        return store().getBoolean("receivedWelfare", false);
    }

    // ---- 社区 ----

    public void openUserProfile(String userId) {
        ARouter.getInstance().build("/user/userDynamicPage").withString("userId", userId).navigation();
    }

    public void openUserPage(String userId) {
        openUserProfile(userId);
    }

    public void toUserHome(String userId) {
        openUserProfile(userId);
    }

    public void openMyContent() {
        ARouter.getInstance().build("/user/myDynamicPage").navigation();
    }

    public void openCollectAndLike() {
        ARouter.getInstance().build("/user/myFavorate").navigation();
    }

    public void openMySubscription() {
        ARouter.getInstance().build("/user/mySubscribe").navigation();
    }

    /**
     * 社区打卡任务是否已完成
     */
    public void setFinish(boolean finish) {
        store().put("communityFinish", finish);
    }

    // ---- 草稿（每种发布类型一条，见 AccountDbHelper） ----

    public String getDraft(int type) {
        // Delegates to AccountDbHelper, which holds one draft per publish type.
        return com.zenvelix.social.data.local.AccountDbHelper.getDraftWithType(type);
    }

    public boolean hasDraft() {
        // -1 is the no-draft value from getDraftType, so any other type counts as a draft.
        return getDraftId() != -1;
    }

    /**
     * 最新一条非空草稿的类型，没有时为 -1
     */
    public int getDraftId() {
        return com.zenvelix.social.data.local.AccountDbHelper.getDraftType();
    }

    /**
     * 打开该用户自己的数据库（草稿按用户保存）
     */
    public void openDraft(Context context, String userKey) {
        // Delegates to DatabaseManager to open the database kept for userKey.
        DatabaseManager.getInstance().openUserDatabase(context, userKey);
    }

    // ---- 设备 / 账号 ----

    public String getDeviceId() {
        return DeviceInfo.getDeviceId();
    }

    /**
     * 注册时绑定手机号（type 3：微信登录后绑定）
     */
    public void openBindPhone(String source, int type, String weChatLoginCode) {
        // Passes type, source and the WeChat code as the extras registerType, jumpSource and
        // WXAUTHCODE.
        ARouter.getInstance().build("/user/registerPage")
                .withInt("registerType", type)
                .withString("jumpSource", source)
                .withString("WXAUTHCODE", weChatLoginCode)
                .navigation();
    }

    /**
     * 打开 relxi 设置（蓝牙设置与设备详情开关）
     */
    public void openBleSetting() {
        ARouter.getInstance().build("/user/openRelxiSet").navigation();
    }

    /**
     * 设备详情开关未打开时引导用户去 relxi 设置页打开
     */
    public void openRelxiGuide() {
        openBleSetting();
    }

    /**
     * 截屏：记录截屏事件（页面类名与截图路径）
     */
    public void handleScreenShot(androidx.fragment.app.FragmentManager fragmentManager, android.os.Bundle bundle) {
        // Only the screenshot path under the bundle's screenShot key is tracked. The bundle must
        // be non-null, although the path it holds may be null.
        SensorsAnalytics.eventBuilder()
                .put("screen_shot_path", bundle.getString("screenShot"))
                .track2("app_screen_shot");
    }

    // ---- 用户信息的批量修改 ----

    private boolean userInfoChanged;

    /**
     * Marks that profile values changed, so the next commit writes the file; commit clears the
     * mark again.
     */
    public void setChanged(boolean changed) {
        userInfoChanged = changed;
    }

    /**
     * 有修改时把用户信息同步写入文件
     */
    public void commit() {
        if (userInfoChanged) {
            // Commits an editor with no changes of its own, synchronously on the calling thread,
            // on the same preferences file the store uses. The flag is reset only after that call
            // returns.
            AppContext.get().getSharedPreferences(SettingsStore.FILE_NAME, Context.MODE_PRIVATE).edit().commit();
            userInfoChanged = false;
        }
    }

    // ---- 前后台监听 ----

    public void addListener(LifecycleListener listener) {
        // Duplicates are skipped by equals, so a listener added twice is dropped by one
        // removeListener call.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    public List<LifecycleListener> getListeners() {
        // Returns the live list and not a copy, so changes made through it change this registry.
        return listeners;
    }
}
