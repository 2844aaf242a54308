/*
 * Fetches the list of daily check-in card tasks: build() sends a GET to
 * URL_CHECK_IN_CARD_DAILY_TASK through the inherited getUrl, and the reply is parsed as an
 * ApiResponse wrapping a list of CheckInCardDailyTaskEntity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.CheckInCardDailyTaskEntity;

import java.util.List;
import java.util.Map;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取打卡任务列表
 */
public class GetCheckInCardDailyTaskApi extends BaseRequest<ApiResponse<List<CheckInCardDailyTaskEntity>>> {

    @Override
    public Flowable<ApiResponse<List<CheckInCardDailyTaskEntity>>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.QuitUrlClass.URL_CHECK_IN_CARD_DAILY_TASK), getRequestMap());
    }

    public interface Api {
        /**
         * Retrofit rejects a null key or value in the query map, and a null map as well.
         */
        @GET
        Flowable<ApiResponse<List<CheckInCardDailyTaskEntity>>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
