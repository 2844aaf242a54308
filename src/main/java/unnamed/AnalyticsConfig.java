package unnamed;

/**
 * The analytics and log-upload settings: environment, the app's credentials and the upload address.
 */
public class AnalyticsConfig {

    private final String environment;
    private final boolean debug;

    public AnalyticsConfig(String environment, boolean debug) {
        this.environment = environment;
        this.debug = debug;
    }

    public String getEnvironment() {
        return environment;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getAppId() {
        return "<APP_ID>";
    }

    public String getAccessToken() {
        return "<ACCESS_TOKEN>";
    }

    public String getSignSecret() {
        return "<SIGN_SECRET>";
    }

    /**
     * The AES key that LogUploader encrypts with: 16 bytes.
     */
    public String getAesKey() {
        return "<AES_KEY_16BYTE>";
    }

    public String getUploadUrl() {
        return AppConfig.apiBaseUrl + "log/upload";
    }
}
