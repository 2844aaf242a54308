/*
 * Submits to the "insertReport" endpoint with a form-encoded POST that carries six @FieldFlags
 * values taken from the constructor. build pairs getUrl with getRequestMap() and returns a
 * Flowable of ObjectResponse<Object>.
 */
package com.zenvelix.social.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class InsertReportApi extends BaseRequest<ObjectResponse<Object>> {
    /**
     * The capital R keeps this field distinct from the constructor parameter reportUserId, which
     * is why the constructor assigns it without this.
     */
    @FieldFlags
    private String ReportUserId;
    @FieldFlags
    private String causeId;
    @FieldFlags
    private String otherCauses;
    @FieldFlags
    private String content;
    @FieldFlags
    private String postsId;
    @FieldFlags
    private String commentId;

    /**
     * Every argument is stored unchanged, including null.
     */
    public InsertReportApi(String reportUserId, String causeId, String otherCauses, String content, String postsId, String commentId) {
        ReportUserId = reportUserId;
        this.causeId = causeId;
        this.otherCauses = otherCauses;
        this.content = content;
        this.postsId = postsId;
        this.commentId = commentId;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(Api.class).of(getUrl("insertReport"), getRequestMap());
    }

    /**
     * Nested here so that createApi(Api.class) can build this endpoint's call. The form
     * annotations match the map that getRequestMap() produces.
     */
    public interface Api {
        @FormUrlEncoded
        @POST()
        Flowable<ObjectResponse<Object>> of(@Url String url, @FieldMap Map<String, Object> params);
    }
}
