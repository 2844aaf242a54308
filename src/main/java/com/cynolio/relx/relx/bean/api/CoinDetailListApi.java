/*
 * Requests one page of coin detail records, read as ObjectResponse<CoinDetailWrapBean>, for a page
 * number and size chosen by the caller.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.CoinDetailWrapBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 功能描述：积分详情
 */
public class CoinDetailListApi extends BaseRequest<ObjectResponse<CoinDetailWrapBean>> {

    @FieldFlags
    private int pageNum;
    @FieldFlags
    private int pageSize;

    /**
     * Page number and size are stored with no range check, so zero or negative values go out as
     * given.
     */
    public CoinDetailListApi(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public Flowable<ObjectResponse<CoinDetailWrapBean>> build() {
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.IntegralGrade.GET_COIN_DETAIL_LIST),getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<CoinDetailWrapBean>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
