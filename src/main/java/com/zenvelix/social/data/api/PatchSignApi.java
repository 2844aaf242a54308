package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.PatchSignEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Fetches a PatchSignEntity with a GET on "remedy-card/info/v2". It takes no arguments and
 * declares no fields, so any query parameters come from the inherited getRequestMap().
 */
public class PatchSignApi extends BaseRequest<ObjectResponse<PatchSignEntity>> {

    @Override
    public Flowable<ObjectResponse<PatchSignEntity>> build() {
        return createApi(Api.class).of(getUrl("remedy-card/info/v2"), getRequestMap());
    }

    public interface Api {
        @GET()
        Flowable<ObjectResponse<PatchSignEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
