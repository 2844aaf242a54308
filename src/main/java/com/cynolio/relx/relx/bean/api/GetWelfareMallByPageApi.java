package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.GetWelfareMallByPageBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ListResponse;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpi;
import unnamed.bpm;

public class GetWelfareMallByPageApi extends BaseRequest<ListResponse<GetWelfareMallByPageBean>> {

    public interface Api{
        @bot
        awl<ListResponse<GetWelfareMallByPageBean>> of(@bpm String url, @bpi Map<String, Object> params);
    }

    public GetWelfareMallByPageApi(){


    }

    /**
     * Declares no page fields, so the caller has no page argument to give. The result is a
     * ListResponse.
     */
    @Override
    public awl<ListResponse<GetWelfareMallByPageBean>> build() {
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.IntegralGrade.GET_WELFARE_MALL_BY_PAGE),getRequestMap());
    }

}
