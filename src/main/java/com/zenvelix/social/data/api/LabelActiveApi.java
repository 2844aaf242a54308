/*
 * Fetches a ListResponse of LabelActiveEntity with a GET on
 * "community/topic-square/topics/active/users" for one label id. The id is held as a @FieldFlags
 * field, and the map from getRequestMap() is sent as query parameters.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.LabelActiveEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ListResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class LabelActiveApi extends BaseRequest<ListResponse<LabelActiveEntity>> {

    @FieldFlags
    private String labelId;

    public LabelActiveApi(String labelId) {
        this.labelId = labelId;
    }

    @Override
    public Flowable<ListResponse<LabelActiveEntity>> build() {
        return createApi(Api.class).of(getUrl("community/topic-square/topics/active/users"), getRequestMap());
    }

    public interface Api {

        @GET()
        Flowable<ListResponse<LabelActiveEntity>> of(@Url String url, @QueryMap Map<String, Object> params);

    }
}
