/*
 * Fetches the check-in card challenge status: build() sends a GET to URL_CHECK_IN_CARD_STATUS
 * through the inherited getUrl, with the inherited request map as its query string, and parses the
 * data as one CheckInCardStatusEntity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.CheckInCardStatusEntity;

import java.util.Map;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取补充卡的状态
 */
public class GetCheckInCardStatusApi extends BaseRequest<ApiResponse<CheckInCardStatusEntity>> {

    @Override
    public Flowable<ApiResponse<CheckInCardStatusEntity>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.QuitUrlClass.URL_CHECK_IN_CARD_STATUS), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ApiResponse<CheckInCardStatusEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
