/*
 * Process-wide holder for an OkHttp client and the Retrofit instance built on it. init must run
 * before getRetrofit, which returns null until then, and a later init replaces both objects. An
 * optional ClientConfigurer edits each builder after the defaults are set, so it can change or add
 * to them.
 */
package unnamed;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import java.util.concurrent.TimeUnit;

public class HttpClientManager {
    /**
     * 获取tag标签
     */
    public static final String TAG = HttpClientManager.class.getSimpleName();
    private static HttpClientManager instance = null;

    private volatile OkHttpClient okHttpClient;
    private volatile Retrofit retrofit;
    private boolean logEnabled = false;

    private HttpClientManager() {
    }

    /**
     * Created lazily, and synchronized so concurrent first calls get the same instance.
     */
    public static synchronized HttpClientManager getInstance() {
        if (instance == null) {
            instance = new HttpClientManager();
        }

        return instance;
    }

    /**
     * 初始化
     *
     * @param configurer 配置回调
     * @param log 是否开启log日志
     */
    public void init(ClientConfigurer configurer, boolean log) {
        // Set first because createOkHttpClient reads it to pick BODY or NONE logging.
        this.logEnabled = log;
        okHttpClient = createOkHttpClient(configurer);
        // EmptyBodyConverterFactory comes before the Gson factory, so it sees each response first
        // and passes non-empty bodies on to Gson through nextResponseBodyConverter.
        Retrofit.Builder builder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new EmptyBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.createDefault())
                .baseUrl(HttpConfig.getInstance().getBaseUrl())
                .client(okHttpClient);
        if (configurer != null) {
            configurer.configureRetrofit(builder);
        }

        if (builder == null) {
            throw new NullPointerException("OkHttpClient.Builder builder is null");
        }
        retrofit = builder.build();
    }

    /**
     * 获取Retrofit
     *
     * @return retrofit
     */
    public Retrofit getRetrofit() {
        // Locks on the class object, the same monitor that the static synchronized getInstance
        // uses.
        synchronized (HttpClientManager.class) {
            return retrofit;
        }
    }

    //创建okHttpClient对象
    private OkHttpClient createOkHttpClient(ClientConfigurer configurer) {
        // NetworkCheckInterceptor runs outside StatusCodeInterceptor, and the logging network
        // interceptor sees traffic as it is sent on the wire. The cache holds up to 10 * 1024 *
        // 1024 = 10 MiB.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(new Cache(FileHelper.getCacheDir(TAG), 10 * 1024 * 1024))//指定缓存目录和缓存大小
                .connectTimeout(10, TimeUnit.SECONDS)//连接超时时间
                .retryOnConnectionFailure(true)//表示连接失败就重试
                .addInterceptor(new NetworkCheckInterceptor())
                .addInterceptor(new StatusCodeInterceptor())
                .addNetworkInterceptor(
                        new LoggingInterceptor(logEnabled ? LoggingInterceptor.Level.BODY : LoggingInterceptor.Level.NONE));

        if (configurer != null) {
            configurer.configureClient(builder);
        }

        if (builder == null) {
            throw new NullPointerException("OkHttpClient.Builder builder is null");
        }

        return builder.build();
    }
}
