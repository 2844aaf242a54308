/*
 * Fetches the check-in challenge reward records: build() sends a GET to the URL_CHALLENGE_RECORD
 * path, passed through the inherited getUrl, with the inherited request map as its query string,
 * and reads the data as a list of ChallengeRecordEntity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.ChallengeRecordEntity;

import java.util.List;
import java.util.Map;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取打卡挑战的奖券
 */
public class GetChallengeRecordApi extends BaseRequest<ApiResponse<List<ChallengeRecordEntity>>> {
    @Override
    public Flowable<ApiResponse<List<ChallengeRecordEntity>>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.QuitUrlClass.URL_CHALLENGE_RECORD), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ApiResponse<List<ChallengeRecordEntity>>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
