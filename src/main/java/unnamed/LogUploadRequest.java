package unnamed;

public class LogUploadRequest extends BaseRequest<ObjectResponse<Object>> {

    private String body;

    public LogUploadRequest(String content) {
        this.body = content;
    }

    @Override
    public awl<ObjectResponse<Object>> build() {
        return createApi(UploadApi.class).upload(AnalyticsManager.getInstance().getConfig().getUploadUrl(), getJsonBody(body));
    }

    public interface UploadApi {
        @bpc
        awl<ObjectResponse<Object>> upload(@bpm String url, @boo biy content);
    }
}
