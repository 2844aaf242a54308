package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.CoinDetailWrapBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpi;
import unnamed.bpm;

/**
 * 功能描述：积分详情
 */
public class CoinDetailListApi extends BaseRequest<ObjectResponse<CoinDetailWrapBean>> {

    @FieldFlags
    private int pageNum;
    @FieldFlags
    private int pageSize;

    /**
     * Both values are stored unchecked, so zero or negative page numbers and sizes pass through.
     */
    public CoinDetailListApi(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public awl<ObjectResponse<CoinDetailWrapBean>> build() {
        // The path is "welfare-center/user-coin-record". The result is a single wrapper object,
        // not a list.
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.IntegralGrade.GET_COIN_DETAIL_LIST),getRequestMap());
    }

    public interface Api {
        @bot
        awl<ObjectResponse<CoinDetailWrapBean>> of(@bpm String url, @bpi Map<String, Object> params);
    }
}
