/*
 * A GET of UnreadStateBean from the STATE path; it declares no fields of its own, so the query is
 * whatever getRequestMap() returns.
 */
package com.zenvelix.message.data.api;

import com.zenvelix.message.data.entity.UnreadStateBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class RedStateApi extends BaseRequest<ObjectResponse<UnreadStateBean>> {

    public interface Api {
        @GET
        Flowable<ObjectResponse<UnreadStateBean>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    /**
     * Nothing to set; each instance issues the same request.
     */
    public RedStateApi() {
    }

    @Override
    public Flowable<ObjectResponse<UnreadStateBean>> build() {

        return createApi(Api.class).of(getUrl(HttpUrlConstant.Message.STATE), getRequestMap());

    }
}
