/*
 * Fetches the vaping summary for a period. The type string is stored, and build() sends the
 * request map as query parameters in a GET to the summary path. The reply is a SmokeRecordInfoBean
 * with counts and time nodes.
 */
package com.zenvelix.relxi.data.api;

import com.zenvelix.relxi.data.SmokeRecordInfoBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 当天，周，月汇总
 */
public class GetSmokeRecordInfoApi extends BaseRequest<ObjectResponse<SmokeRecordInfoBean>> {

    @FieldFlags
    private String type;

    /**
     * Kept as text and sent unchecked.
     */
    public GetSmokeRecordInfoApi(String type) {
        this.type = type;
    }

    @Override
    public Flowable<ObjectResponse<SmokeRecordInfoBean>> build() {
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.Relxi.URL_GET_SMOKE_RECORD_INFO), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<SmokeRecordInfoBean>> of(@Url String url, @QueryMap Map<String, Object> map);
    }
}
