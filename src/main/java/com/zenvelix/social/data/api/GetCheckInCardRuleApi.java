/*
 * Fetches the check-in card rule as a plain String: build() sends a GET to URL_CHECK_IN_CARD_RULE
 * with only the inherited request map as its query string, since the class has no fields.
 */
package com.zenvelix.social.data.api;

import java.util.Map;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取替戒卡的规则
 */
public class GetCheckInCardRuleApi extends BaseRequest<ApiResponse<String>> {

    @Override
    public Flowable<ApiResponse<String>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.QuitUrlClass.URL_CHECK_IN_CARD_RULE), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ApiResponse<String>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
