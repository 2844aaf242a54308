/*
 * Requests one page of the user's points record as ObjectResponse<UserIntegralRecordBean>, for a
 * page number and size given by the caller.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.UserIntegralRecordBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class GetUserIntegralRecordApi extends BaseRequest<ObjectResponse<UserIntegralRecordBean>> {

    public interface Api{
        @GET
        Flowable<ObjectResponse<UserIntegralRecordBean>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    @FieldFlags
    private int pageNum;
    @FieldFlags
    private int pageSize;

    public GetUserIntegralRecordApi(int pageNum,int pageSize){
           // Values are stored with no range check, and the fields have no setters, so loading the
           // next page means building a new request with a larger pageNum.
           this.pageNum =    pageNum;
           this.pageSize =    pageSize;

    }

    @Override
    public Flowable<ObjectResponse<UserIntegralRecordBean>> build() {
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.IntegralGrade.GET_USER_INTEGRAL_RECORD),getRequestMap());
    }

}
