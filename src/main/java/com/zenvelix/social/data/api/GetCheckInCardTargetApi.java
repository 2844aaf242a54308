/*
 * Fetches the list of trial goals: build() sends a GET to URL_CHECK_IN_CARD_TARGET, whose path
 * ends in challenge/goals, through the inherited getUrl, and parses the data as a list of
 * CheckInCardTargetEntity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.CheckInCardTargetEntity;

import java.util.List;
import java.util.Map;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 试戒目标
 */
public class GetCheckInCardTargetApi extends BaseRequest<ApiResponse<List<CheckInCardTargetEntity>>> {

    @Override
    public Flowable<ApiResponse<List<CheckInCardTargetEntity>>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.QuitUrlClass.URL_CHECK_IN_CARD_TARGET), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ApiResponse<List<CheckInCardTargetEntity>>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
