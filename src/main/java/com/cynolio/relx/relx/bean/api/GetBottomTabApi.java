/*
 * Fetches the bottom tab bar definition as a list of TabBottomBean, whose entries may nest child
 * tabs, from the footer path.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.TabBottomBean;

import java.util.List;
import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class GetBottomTabApi extends BaseRequest<ObjectResponse<List<TabBottomBean>>>{

    public interface Api{
        @GET
        Flowable<ObjectResponse<List<TabBottomBean>>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    /**
     * Empty constructor; the class declares no fields of its own, so the query holds only what
     * getRequestMap returns.
     */
    public GetBottomTabApi(){


    }

    @Override
    public Flowable<ObjectResponse<List<TabBottomBean>>> build() {
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.AppBaseConfigUrlConstant.URL_BOTTOM_TAB),getRequestMap());
    }

}
