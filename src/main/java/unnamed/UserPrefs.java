/*
 * Holds the logged-in user's session and profile data as static getters and setters over the store
 * from SharedPrefsManager.getInstance("WS_SP"), which every method fetches by name. saveUserInfo
 * and saveOneKeyLoginInfo copy a login response into these keys through the setters.
 * clearLoginInfo resets them. Getters fall back to "" or false when a key is absent, except the
 * medal key, which falls back to "0".
 */
package unnamed;

import com.zenvelix.mine.data.entity.LoginBean;
import com.zenvelix.mine.data.entity.OneKeyLoginEntity;

public class UserPrefs {

    /**
     * An absent token reads as "", the same value clearLoginInfo writes, so a cleared token and a
     * never-set token look alike.
     */
    public static String getToken() {
        return SharedPrefsManager.getInstance("WS_SP").getString("token", "");
    }

    public static String getPhone2() {
        return SharedPrefsManager.getInstance("WS_SP").getString("phone", "");
    }

    public static void setToken(String token) {
        SharedPrefsManager.getInstance("WS_SP").put("token", token);
    }

    /**
     * Ids are kept as strings; saveUserInfo converts the numeric id with + "", so an id of 42 is
     * stored as "42".
     */
    public static String getId2() {
        return SharedPrefsManager.getInstance("WS_SP").getString("id", "");
    }

    public static void setId(String userId) {
        SharedPrefsManager.getInstance("WS_SP").put("id", userId);
    }

    public static String getNickName2() {
        return SharedPrefsManager.getInstance("WS_SP").getString("nickName", "");
    }

    public static void setIntegral(String integral) {
        SharedPrefsManager.getInstance("WS_SP").put("integral", integral);
    }

    /**
     * createTime is stored as a long, and clearLoginInfo sets it back to 0.
     */
    public static void setCreateTime(long createTime) {
        SharedPrefsManager.getInstance("WS_SP").put("createTime", createTime);
    }

    public static boolean isTaskComplete() {
        return SharedPrefsManager.getInstance("WS_SP").getBoolean("taskComplete", false);
    }

    public static void setTaskComplete(boolean taskComplete) {
        SharedPrefsManager.getInstance("WS_SP").put("taskComplete", taskComplete);
    }

    public static void setNickName(String nickName) {
        SharedPrefsManager.getInstance("WS_SP").put("nickName", nickName);
    }

    public static String getHeadImg2() {
        return SharedPrefsManager.getInstance("WS_SP").getString("headImg", "");
    }

    public static void setHeadImg(String headImg) {
        SharedPrefsManager.getInstance("WS_SP").put("headImg", headImg);
    }

    public static String getVerifiedIcon() {
        return SharedPrefsManager.getInstance("WS_SP").getString("verifiedIcon", "");
    }

    public static void setVerifiedIcon(String verifiedIcon) {
        SharedPrefsManager.getInstance("WS_SP").put("verifiedIcon", verifiedIcon);
    }

    public static String getVerifiedDesc() {
        return SharedPrefsManager.getInstance("WS_SP").getString("verifiedDesc", "");
    }

    public static void setVerifiedDesc(String verifiedDesc) {
        SharedPrefsManager.getInstance("WS_SP").put("verifiedDesc", verifiedDesc);
    }

    public static void setFirstLogin(boolean isFirstLogin) {
        SharedPrefsManager.getInstance("WS_SP").put("firstLogin", isFirstLogin);
    }

    /**
     * Returns true only after setLogin(true), which both save methods call. clearLoginInfo writes
     * false.
     */
    public static boolean isLogin() {
        return SharedPrefsManager.getInstance("WS_SP").getBoolean("isLogin", false);
    }
    public static void setLogin(boolean isLogin) {
        SharedPrefsManager.getInstance("WS_SP").put("isLogin", isLogin);
    }

    public static String getLevel2() {
        return SharedPrefsManager.getInstance("WS_SP").getString("level", "")+"";
    }

    public static void setLevel(String level) {
        SharedPrefsManager.getInstance("WS_SP").put("level", level);
    }

    public static String getMacAddress() {
        return SharedPrefsManager.getInstance("WS_SP").getString("macAddress", "");
    }
    public static void setMacAddress(String macAddress) {
        SharedPrefsManager.getInstance("WS_SP").put("macAddress",macAddress);
    }
    public static void setPhone(String phone) {
        SharedPrefsManager.getInstance("WS_SP").put("phone", phone);
    }

    public static boolean isFirstCollect() {
        return SharedPrefsManager.getInstance("WS_SP").getBoolean("isFirstCollect", false);
    }

    public static void setFirstCollect(boolean isFirst) {
        SharedPrefsManager.getInstance("WS_SP").put("isFirstCollect",isFirst);
    }

    public static String getEncryptedPhone() {
        return SharedPrefsManager.getInstance("WS_SP").getString("encryptedPhone", "");
    }

    public static void setEncryptedPhone(String phone) {
        SharedPrefsManager.getInstance("WS_SP").put("encryptedPhone", phone);
    }

    public static void setMedal(String s) {
        SharedPrefsManager.getInstance("WS_SP").put("medal", s);
    }

    public static String getMedal() {
        // The fallback is "0" here, unlike the other string getters, so an unset medal never reads
        // as empty.
        return SharedPrefsManager.getInstance("WS_SP").getString("medal", "0");
    }

    /**
     * The token and mac address come from the outer bean, and every other field comes from its
     * nested user. Numeric integral and level are stored as strings, the same way as the id.
     */
    public static void saveUserInfo(LoginBean.UserInfoBean userInfoBean) {
        setToken(userInfoBean.getToken());
        setPhone(userInfoBean.getUser().getPhone());
        setId(userInfoBean.getUser().getId() + "");
        setLogin(true);
        setCreateTime(userInfoBean.getUser().getCreateTime());
        setNickName(userInfoBean.getUser().getNickName());
        setIntegral(userInfoBean.getUser().getIntegral() + "");
        setLevel(userInfoBean.getUser().getLevel() + "");
        setHeadImg(userInfoBean.getUser().getHeadImg());
        setFirstLogin(userInfoBean.getUser().isFirstLogin());
        setMacAddress(userInfoBean.getMac_address());
    }

    /**
     * Resets every key that saveUserInfo writes and also the has_init_draft flag. It leaves ban,
     * banText, verified icon and description, encryptedPhone, medal, rank_id, taskComplete and
     * isFirstCollect unchanged.
     */
    public static void clearLoginInfo() {
        setToken("");
        setPhone("");
        setId("");
        setLogin(false);
        setCreateTime(0);
        setNickName("");
        setIntegral("");
        setLevel("");
        setHeadImg("");
        setFirstLogin(false);
        setMacAddress("");
        setHasInitDraft(false);
    }


    /**
     * Writes the same keys as saveUserInfo except integral and level, so after a one-key login
     * those two keep whatever was stored before.
     */
    public static void saveOneKeyLoginInfo(OneKeyLoginEntity userInfoBean) {
        setToken(userInfoBean.getToken());
        setPhone(userInfoBean.getUser_info().getPhone());
        setId(userInfoBean.getUser_info().getId() + "");
        setLogin(true);
        setCreateTime(userInfoBean.getUser_info().getCreate_time());
        setNickName(userInfoBean.getUser_info().getNick_name());
        setHeadImg(userInfoBean.getUser_info().getHead_img());
        setFirstLogin(userInfoBean.getUser_info().isFirst_login());
        setMacAddress(userInfoBean.getMac_address());
    }
    public static void setBan(boolean ban) {
        SharedPrefsManager.getInstance("WS_SP").put("ban", ban);
    }

    public static void setBanText(String s) {
        SharedPrefsManager.getInstance("WS_SP").put("banText", s);
    }

    /**
     * Reads false until setBan(true) is called; clearLoginInfo does not reset it.
     */
    public static boolean isBan() {
        return  SharedPrefsManager.getInstance("WS_SP").getBoolean("ban", false);
    }

    public static String getBanText() {
        return SharedPrefsManager.getInstance("WS_SP").getString("banText", "");
    }

    /**
     * The key "has_init_draft" is snake_case, unlike most keys here, and the setter and getter
     * must use the same string.
     */
    public static void setHasInitDraft(boolean hasInitDraft) {
        SharedPrefsManager.getInstance("WS_SP").put("has_init_draft", hasInitDraft);
    }

    public static boolean hasInitDraft() {
        return SharedPrefsManager.getInstance("WS_SP").getBoolean("has_init_draft", false);
    }

    public static void setRankId(String s) {
        SharedPrefsManager.getInstance("WS_SP").put("rank_id", s);
    }

    public static String getRankId() {
        return SharedPrefsManager.getInstance("WS_SP").getString("rank_id", "");
    }

}
