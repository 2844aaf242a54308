/*
 * Requests a record summary for the period given by type. build sends getRequestMap() as the query
 * map of a Retrofit GET to URL_RECORD, and the reply is parsed into RecordWeekMonthBean inside an
 * ObjectResponse.
 */
package com.zenvelix.relxi.data.api;

import com.zenvelix.relxi.data.RecordWeekMonthBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 记录的每日，每周，每月汇总
 */
public class RecordWeekMonthApi extends BaseRequest<ObjectResponse<RecordWeekMonthBean>> {

    /**
     * The period the summary covers, as the record pages pass it.
     */
    @FieldFlags
    private int type;

    /**
     * type is stored as given; no range check is made here.
     */
    public RecordWeekMonthApi(int type) {
        this.type = type;
    }

    @Override
    public Flowable<ObjectResponse<RecordWeekMonthBean>> build() {
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.Record.URL_RECORD), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<RecordWeekMonthBean>> of(@Url String url, @QueryMap Map<String, Object> map);
    }
}
