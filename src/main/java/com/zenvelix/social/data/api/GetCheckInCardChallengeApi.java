/*
 * Fetches one check-in card challenge detail: build() sends a GET to URL_CHECK_IN_CARD_CHALLENGE
 * through the inherited getUrl. The class declares no fields, so the only query parameters, user
 * id and preference included, are whatever the inherited request map holds.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.CheckInCardChallengeEntity;

import java.util.Map;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 根据用户id和偏好查询对于的挑战详细信息（替戒卡）
 */
public class GetCheckInCardChallengeApi extends BaseRequest<ApiResponse<CheckInCardChallengeEntity>> {

    @Override
    public Flowable<ApiResponse<CheckInCardChallengeEntity>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.QuitUrlClass.URL_CHECK_IN_CARD_CHALLENGE), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ApiResponse<CheckInCardChallengeEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
