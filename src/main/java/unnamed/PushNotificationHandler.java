package unnamed;

import android.text.TextUtils;

/**
 * Opens the page that a tapped push notification links to.
 */
public class PushNotificationHandler {

    /**
     * An empty link opens the home page; any other link is routed in-app by RouterUtils.
     */
    public static void handlePushClick(String webViewUrl, String title, String isLogin, String codeId, String call) {
        Logger.d("PushNotificationHandler", "open " + webViewUrl + " " + title);
        if (TextUtils.isEmpty(webViewUrl)) {
            RouterUtils.navigate("/home/homePage");
            return;
        }
        RouterUtils.navigate(webViewUrl.replaceAll("\\\\", ""));
    }
}
