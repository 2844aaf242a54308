/*
 * Fetches welfare mall entries as a ListResponse of GetWelfareMallByPageBean.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.GetWelfareMallByPageBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ListResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class GetWelfareMallByPageApi extends BaseRequest<ListResponse<GetWelfareMallByPageBean>> {

    public interface Api{
        @GET
        Flowable<ListResponse<GetWelfareMallByPageBean>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    /**
     * The class has no page fields and its constructor is empty, so the query holds only what
     * getRequestMap returns.
     */
    public GetWelfareMallByPageApi(){


    }

    @Override
    public Flowable<ListResponse<GetWelfareMallByPageBean>> build() {
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.IntegralGrade.GET_WELFARE_MALL_BY_PAGE),getRequestMap());
    }

}
