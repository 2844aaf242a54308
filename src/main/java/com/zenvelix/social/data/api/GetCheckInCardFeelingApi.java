/*
 * Fetches one page of highly liked challenge reflections: the constructor stores the page number
 * and size, and build() sends a GET to URL_CHECK_IN_CARD_FEELING with the inherited request map as
 * its query string.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.CheckInCardFeelingEntity;

import java.util.List;
import java.util.Map;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 过滤高赞挑战体悟
 */
public class GetCheckInCardFeelingApi extends BaseRequest<ApiResponse<List<CheckInCardFeelingEntity>>> {

    @FieldFlags
    private int pageNum;
    @FieldFlags
    private int pageSize;

    public GetCheckInCardFeelingApi(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public Flowable<ApiResponse<List<CheckInCardFeelingEntity>>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.QuitUrlClass.URL_CHECK_IN_CARD_FEELING), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ApiResponse<List<CheckInCardFeelingEntity>>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
