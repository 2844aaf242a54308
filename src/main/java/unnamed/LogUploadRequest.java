/*
 * Holds an already built JSON string. Building the request posts that string as the request body
 * to the upload URL read from the analytics config.
 */
package unnamed;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class LogUploadRequest extends BaseRequest<ObjectResponse<Object>> {

    private String body;

    public LogUploadRequest(String content) {
        this.body = content;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        // The URL is read when build runs rather than in the constructor, so the config must be
        // set before build is called.
        return createApi(UploadApi.class).upload(AnalyticsManager.getInstance().getConfig().getUploadUrl(), getJsonBody(body));
    }

    public interface UploadApi {
        @POST
        Flowable<ObjectResponse<Object>> upload(@Url String url, @Body RequestBody content);
    }
}
