/*
 * Hook for editing the OkHttp and Retrofit builders before HttpClientManager builds them.
 */
package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
/**
 * okhttp 配置
 */
public interface ClientConfigurer {
    void configureClient(OkHttpClient.Builder builder);

    void configureRetrofit(Retrofit.Builder builder);
}
