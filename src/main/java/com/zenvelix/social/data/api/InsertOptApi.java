/*
 * Sends a form-encoded POST to the "insertOpt" endpoint and returns the reply as a Flowable of
 * ObjectResponse<Object>. The caller builds it with a post id and option ids, then calls build,
 * which sends the inherited getRequestMap() as the form fields.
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

public class InsertOptApi extends BaseRequest<ObjectResponse<Object>> {

    /**
     * Both ids are stored as given, with no parsing or null check. Nothing in this class reads
     * them directly.
     */
    @FieldFlags
    private String postsId;
    @FieldFlags
    private String optIds;

    public InsertOptApi(String postsId, String optIds) {
        this.postsId = postsId;
        this.optIds = optIds;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        // createApi yields an implementation of the nested Api interface. getUrl resolves the
        // endpoint name, and Retrofit's @Url uses that result in place of the base URL.
        return createApi(Api.class).of(getUrl("insertOpt"), getRequestMap());
    }

    public interface Api {

        @FormUrlEncoded
        @POST()
        Flowable<ObjectResponse<Object>> of(@Url String url, @FieldMap Map<String, Object> params);

    }
}
