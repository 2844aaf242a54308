/*
 * Loads a LabelListHeadBean with a GET on "posts-label/" followed by the given id. The path
 * pattern is the same as in LabelCanPublishApi, but the reply is parsed into a different entity
 * type.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.LabelListHeadBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class LabelListHeadDataApi extends BaseRequest<ObjectResponse<LabelListHeadBean>> {

    private String id;

    public LabelListHeadDataApi(String id) {
        this.id = id;
    }

    @Override
    public Flowable<ObjectResponse<LabelListHeadBean>> build() {
        // The id is appended to the path as it is, with no encoding or null check. Query
        // parameters come only from getRequestMap().
        return createApi(Api.class).of(getUrl("posts-label/" + id), getRequestMap());
    }

    public interface Api {

        @GET()
        Flowable<ObjectResponse<LabelListHeadBean>> of(@Url String url, @QueryMap Map<String, Object> params);

    }
}
