/*
 * Fails fast with a ConnectionException when the device reports no network. It then asks for gzip
 * and unwraps a gzip reply itself, so the later stages and the converters read plain bytes.
 */
package unnamed;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealResponseBody;
import okhttp3.Headers;

import com.blankj.utilcode.util.NetworkUtils;
import com.melnovan.core.http.core.exception.ConnectionException;

import java.io.IOException;

import okio.GzipSource;
import okio.Okio;

public class NetworkCheckInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        // Checked before proceeding, so nothing is sent while offline.
        if (!NetworkUtils.isConnected()) {
            throw new ConnectionException();
        }

        Request originalRequest = chain.request();
        // Setting Accept-Encoding explicitly stops OkHttp from decompressing the reply on its own,
        // which is why the response is unwrapped below.
        Request request = originalRequest.newBuilder()
                .header("Accept-Encoding", "gzip")
                .build();
        Response response = chain.proceed(request);

        if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
            Response.Builder responseBuilder = response.newBuilder()
                    .request(request);
            GzipSource responseBody = new GzipSource(response.body().source());
            // Both headers describe the compressed stream, so they are dropped. The decompressed
            // size is unknown, hence the -1 length below.
            Headers responseHeaders = response.headers()
                    .newBuilder()
                    .removeAll("Content-Encoding")
                    .removeAll("Content-Length")
                    .build();
            String contentType = response.header("Content-Type");

            responseBuilder.headers(responseHeaders);
            responseBuilder.body(new RealResponseBody(contentType, -1L, Okio.buffer(responseBody)));
            response = responseBuilder.build();
        }

        return response;
    }
}
