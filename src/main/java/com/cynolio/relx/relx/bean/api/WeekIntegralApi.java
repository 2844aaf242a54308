/*
 * Requests the coin amount for a weekly report period from report/weekly/coin-amount/v2 with a
 * GET. It keeps the week string passed to the constructor in the @FieldFlags field week_period.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.WeekIntegralEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 周报获取积分
 */

public class WeekIntegralApi extends BaseRequest<ObjectResponse<WeekIntegralEntity>> {

    @FieldFlags
    private String week_period;

    /**
     * The week string is stored unchanged, with no check for null or format, before build is
     * called.
     */
    public WeekIntegralApi(String week){
        this.week_period=week;
    }

    @Override
    public Flowable<ObjectResponse<WeekIntegralEntity>> build() {
        // Uses the "/v2" path and sends week_period through the request map under @GET.
        return createApi(Api.class).of(getUrl("report/weekly/coin-amount/v2"),getRequestMap());
    }

    public interface Api{
        @GET
        Flowable<ObjectResponse<WeekIntegralEntity>> of(@Url String url, @QueryMap Map<String,Object> map);
    }
}
