package unnamed;

import android.util.Patterns;

/**
 * Checks addresses before a web page opens them.
 */
public class UrlValidator {

    /**
     * True for a web URL (http, https) and for a local file:/// address.
     */
    public static boolean isValid(String url) {
        return url.startsWith("file:///") || Patterns.WEB_URL.matcher(url).matches();
    }
}
