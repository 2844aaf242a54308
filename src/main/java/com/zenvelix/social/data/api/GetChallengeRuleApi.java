/*
 * Fetches the challenge rule text: build() sends a GET to URL_CHALLENGE_RULE through the inherited
 * getUrl, with the inherited request map as its query string, and reads the data as a plain
 * String.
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
 * 获取挑战规则
 */
public class GetChallengeRuleApi extends BaseRequest<ApiResponse<String>> {
    @Override
    public Flowable<ApiResponse<String>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.QuitUrlClass.URL_CHALLENGE_RULE), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ApiResponse<String>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
