/*
 * Fetches a PunchCardLabelEntity with a GET on "community/posts-label-subscription/list". It
 * declares no fields, so the query comes from getRequestMap() alone.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.PunchCardLabelEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class PunchCardLableApi extends BaseRequest<ObjectResponse<PunchCardLabelEntity>> {

    @Override
    public Flowable<ObjectResponse<PunchCardLabelEntity>> build() {
        return createApi(Api.class).of(getUrl("community/posts-label-subscription/list"), getRequestMap());
    }

    public interface Api {
        @GET()
        Flowable<ObjectResponse<PunchCardLabelEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }


}
