/*
 * Fetches the home-page points summary as ObjectResponse<GetHomePageIntegralBean>.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.GetHomePageIntegralBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class GetHomePageIntegralApi extends BaseRequest<ObjectResponse<GetHomePageIntegralBean>> {

    public interface Api{
        @GET
        Flowable<ObjectResponse<GetHomePageIntegralBean>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    @Override
    public Flowable<ObjectResponse<GetHomePageIntegralBean>> build() {
        // The path constant is a single word rather than a slash-separated path, and getUrl
        // resolves it like the others; the query map still comes from getRequestMap although this
        // class declares no fields.
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.IntegralGrade.GET_HOME_PAGE_INTEGRAL),getRequestMap());
    }
}
