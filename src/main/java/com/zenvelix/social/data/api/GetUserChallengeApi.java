/*
 * Fetches the current user's check-in card challenge: build() sends a GET to
 * URL_CHECK_IN_CARD_USER_CHALLENGE through the inherited getUrl, with no fields of its own, and
 * parses the data as one UserChallengeEntity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.UserChallengeEntity;

import java.util.Map;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取用户挑战信息
 */
public class GetUserChallengeApi extends BaseRequest<ApiResponse<UserChallengeEntity>> {
    @Override
    public Flowable<ApiResponse<UserChallengeEntity>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.QuitUrlClass.URL_CHECK_IN_CARD_USER_CHALLENGE), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ApiResponse<UserChallengeEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
