/*
 * A single eager instance that keeps no user data: every query and action calls
 * LoginManager.getInstance() when it runs, so results follow LoginManager's current state. Several
 * members are plain aliases, e.g. isLogin for isLoggedIn, needLogin for its negation and
 * getAccount for getUserId.
 */
package unnamed;

import android.content.Context;

/**
 * 当前用户：登录状态与用户信息，数据来自 LoginManager（"WS_SP"）
 *
 * getUser(), getUserInfo() and getDefault() give the same instance, under the names the callers
 * use.
 */
public class UserManager {

    private static final UserManager instance = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return instance;
    }

    /**
     * Static, like getNavigator: it returns another class's singleton and never touches this
     * instance.
     */
    public static PublishNotifier getPublishNotifier() {
        return PublishNotifier.getInstance();
    }

    public static UserManager getUser() {
        return instance;
    }

    public static UserManager getUserInfo() {
        return instance;
    }

    public static UserManager getDefault() {
        return instance;
    }

    public boolean isLoggedIn() {
        return LoginManager.getInstance().isLoggedIn();
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public boolean needLogin() {
        return !isLoggedIn();
    }

    public String getUserId() {
        return LoginManager.getInstance().getUserId();
    }

    /**
     * 账号标识（用户 id），用于按账号保存的设置
     */
    public String getAccount() {
        return getUserId();
    }

    public String getNickname() {
        return LoginManager.getInstance().getNickName();
    }

    public String getPhone() {
        return LoginManager.getInstance().getPhone();
    }

    /**
     * 当前账号绑定的设备 MAC 地址，未绑定时为空串
     */
    public String getBoundDevice() {
        return LoginManager.getInstance().getDeviceAddress();
    }

    public void setBoundDevice(String macAddress) {
        LoginManager.getInstance().setDeviceAddress(macAddress);
    }

    /**
     * The two login calls reach different LoginManager overloads, one given the caller's Context
     * and one without it.
     */
    public void login(Context context) {
        LoginManager.getInstance().login(context);
    }

    public void goLogin() {
        LoginManager.getInstance().login();
    }

    /**
     * 页面跳转（首页 tab、注销后回首页），同 LoginManager
     */
    public static LoginManager getNavigator() {
        return LoginManager.getInstance();
    }

    public void openPage(String title, String url) {
        LoginManager.getInstance().openPage(title, url);
    }

    /**
     * 打开用户主页（动态页）
     */
    public void openUserHome(String userId) {
        LoginManager.getInstance().openUserProfile(userId);
    }

    public void setCurrentUser(String userId) {
        openUserHome(userId);
    }

    /**
     * 用户信息每次都从 "WS_SP" 读取，没有要重新载入的缓存
     */
    public void refreshUserInfo() {
    }
}
