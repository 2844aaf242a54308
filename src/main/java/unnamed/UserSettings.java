/*
 * Declares the user settings contract: first-launch and consent flags, account identity and
 * tokens, profile fields, region, language and location, notification toggles, cache clearing, and
 * logout.
 */
package unnamed;

import android.content.Context;

public interface UserSettings {
    void init(Context context);
    boolean isFirstLaunch();
    void setFlag(boolean flag);

    void setRegion(String region);
    void setEnabled(boolean enabled);
    void setSound(boolean enabled);
    void setNotify(boolean enabled);

    boolean isDebug();
    void setPhone(String phone);
    void setUserId(String id);

    /**
     * Access and refresh tokens are set separately, and only the refresh token has a getter here.
     */
    void setToken(String token);
    void setRefreshTokenValue(String value);

    void setNickname(String nickname);
    void setAvatar(String url);
    void setGender(String value);
    void setCity(String city);

    String getAvatar();

    String getRefreshToken();

    /**
     * clearCache and clearAll are separate operations; the implementation decides which data each
     * one drops.
     */
    void clearCache();
    void clearAll();

    void setCountry(String country);
    void setVersion(int versionCode);
    void setTimestamp(long newVersionTime);
    void setLocation(String location);
    void saveRecord(String key, int index, String item);

    void putString(String key, String value);
    void setLanguage(String language);
    String getLocation();

    String getNickname();
    boolean isLoggedIn();
    boolean isAgreed();

    String getDeviceId();
    String getCity();
    String getCountry();

    String getUserId();
    String getLanguage();

    void reload();

    boolean isVip();

    void logout();
}
