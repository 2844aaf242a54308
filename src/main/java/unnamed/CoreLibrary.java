package unnamed;

import android.app.Application;

/**
 * 网络库入口：保存接口根地址并创建 OkHttp / Retrofit
 */
public class CoreLibrary {

    private static final CoreLibrary instance = new CoreLibrary();

    private Application application;
    private ClientConfigurer configurer;
    private boolean debug;

    private CoreLibrary() {
    }

    public static CoreLibrary getInstance() {
        return instance;
    }

    /**
     * @param log        是否打印网络日志
     * @param baseUrl    接口根地址（系统属性 relx.api.base 优先，见 HttpConfig）
     * @param configurer 追加拦截器等配置
     */
    public void init(Application application, boolean log, String baseUrl, ClientConfigurer configurer) {
        this.application = application;
        this.configurer = configurer;
        this.debug = log;
        HttpConfig.getInstance().setBaseUrl(baseUrl);
        HttpClientManager.getInstance().init(configurer, log);
    }

    /**
     * 打开网络日志：重新创建客户端，日志级别只在创建时读取
     */
    public void enableDebugMode() {
        setDebug(true);
    }

    public void disableDebugMode() {
        setDebug(false);
    }

    private void setDebug(boolean debug) {
        if (this.debug != debug) {
            this.debug = debug;
            HttpClientManager.getInstance().init(configurer, debug);
        }
    }

    public boolean isDebug() {
        return debug;
    }

    public Application getApplication() {
        return application;
    }
}
