package unnamed;

/**
 * okhttp 配置
 */
public interface ClientConfigurer {
    /**
     * Called after the defaults are set and before build, so changes made here take precedence.
     */
    void configureClient(OkHttpClient.Builder builder);

    void configureRetrofit(Retrofit.Builder builder);
}
