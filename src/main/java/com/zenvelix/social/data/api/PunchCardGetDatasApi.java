/*
 * Loads a PunchCardBean with a GET on "v3/community/check-in", sending only the inherited request
 * map as query parameters. PunchCardPostDataApi returns the same bean type from a POST.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.PunchCardBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class PunchCardGetDatasApi extends BaseRequest<ObjectResponse<PunchCardBean>> {

    @Override
    public Flowable<ObjectResponse<PunchCardBean>> build() {
        return createApi(Api.class).of(getUrl("v3/community/check-in"), getRequestMap());
    }

    public interface Api {

        @GET()
        Flowable<ObjectResponse<PunchCardBean>> of(@Url String url, @QueryMap Map<String, Object> params);

    }


}
