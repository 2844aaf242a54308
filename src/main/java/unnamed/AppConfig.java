package unnamed;

import android.content.Context;

/**
 * The app's addresses and switches. The server addresses are settings: the system property relx.api.base
 * (and relx.web.base for web pages) points them elsewhere, e.g. at a local test server.
 */
public class AppConfig {

    public static String apiBaseUrl = System.getProperty("relx.api.base", "https://api.vendor.example/");
    public static String HOST_URL = System.getProperty("relx.web.base", "https://app.vendor.example");
    public static String WEB_PAGE_HOST = HOST_URL;
    public static String webBaseUrl = HOST_URL;
    public static String storeApiUrl = System.getProperty("relx.store.base", "https://store.vendor.example/");
    public static String shareUrl = HOST_URL + "/app/share/post?id=";
    public static String directionsUrl = HOST_URL + "/device-learning?type=2";
    public static String analyticsServerUrl = System.getProperty("relx.analytics.base", apiBaseUrl + "sa");

    public static boolean isFirstLaunch(Context context) {
        return AppSpCache.isFirstLaunch(context);
    }
}
