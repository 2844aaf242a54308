/*
 * Changes a post's status flag: the constructor takes a status code and a post id, and build POSTs
 * the base request's parameter map as a form-encoded body to "updateIsStatus". The reply body is
 * typed as Object.
 */
package com.zenvelix.social.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import unnamed.ObjectResponse;
import retrofit2.http.POST;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 更改标志状态 isStatus
 */
public class UpdateIsStatusApi extends BaseRequest<ObjectResponse<Object>> {

    /**
     * These are the values meant for status, but the constructor takes any int, so a value such as
     * 3 is stored without complaint.
     */
    public static final int STATUS_OK = 1;//正常
    public static final int STATUS_CANCEL = 2;//取消



    @FieldFlags
    private int status;

    @FieldFlags
    private String postsId;

    /**
     * Status comes first and postsId second; for example, (STATUS_CANCEL, id) sets status to 2.
     */
    public UpdateIsStatusApi(int status, String postsId) {
        this.status = status;
        this.postsId = postsId;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(Api.class).of(getUrl("updateIsStatus"), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @FieldMap Map<String, Object> paramMap);
    }
}
