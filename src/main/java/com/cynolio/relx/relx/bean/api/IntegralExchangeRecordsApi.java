/*
 * Requests one page of points exchange records from the duiba/exchange/records path, read as
 * ObjectResponse<GetUserForRecordBean>.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.GetUserForRecordBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class IntegralExchangeRecordsApi extends BaseRequest<ObjectResponse<GetUserForRecordBean>> {

    public interface Api{
        @GET
        Flowable<ObjectResponse<GetUserForRecordBean>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    @FieldFlags
    private int page_num;
    @FieldFlags
    private int page_size;

    /**
     * Uses the snake_case names page_num and page_size, unlike the pageNum and pageSize of the
     * other paged requests here. Both values are stored with no check.
     */
    public IntegralExchangeRecordsApi(int page_num,int page_size){
           this.page_num =    page_num;
           this.page_size =    page_size;

    }

    @Override
    public Flowable<ObjectResponse<GetUserForRecordBean>> build() {
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.IntegralGrade.DUIBA_EXCHANGE_RECORDS),getRequestMap());
    }

}
