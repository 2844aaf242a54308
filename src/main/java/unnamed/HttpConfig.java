package unnamed;

/**
 * 网络配置：接口根地址
 *
 * The base URL is a setting: the system property "relx.api.base" wins, so runs and tests can point
 * the app at a local server; otherwise the address given to CoreLibrary.init, else
 * AppConfig.apiBaseUrl. The result always ends with "/", as Retrofit requires.
 */
public class HttpConfig {

    public static final String BASE_URL_PROPERTY = "relx.api.base";

    private static final HttpConfig instance = new HttpConfig();

    private String baseUrl;

    private HttpConfig() {
    }

    public static HttpConfig getInstance() {
        return instance;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = baseUrl != null && !baseUrl.isEmpty() ? baseUrl : AppConfig.apiBaseUrl;
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
