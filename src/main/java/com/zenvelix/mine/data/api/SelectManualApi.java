/*
 * Queries selectManual by GET with a type value given at construction and returns a single
 * SelectManualBean.
 */
package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.SelectManualBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class SelectManualApi extends BaseRequest<ObjectResponse<SelectManualBean>> {


    /**
     * The only input this class sets; the constructor accepts null and stores it unchanged.
     */
    private @FieldFlags String type;

    public SelectManualApi(String type) {
        this.type = type;
    }


    @Override
    public Flowable<ObjectResponse<SelectManualBean>> build() {
        // type is not passed to the call by name; the query parameters come solely from
        // getRequestMap().
        return createApi(Api.class).of(getUrl("selectManual"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<SelectManualBean>> of(@Url String url,
                                                      @QueryMap Map<String, Object> paramMap);
    }
}
