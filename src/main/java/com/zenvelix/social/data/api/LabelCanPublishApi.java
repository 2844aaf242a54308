/*
 * Reads a LabelCanPublishEntity for one label with a GET on "posts-label/" followed by the label
 * id. The id goes into the path, and the field carries no @FieldFlags marker.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.LabelCanPublishEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class LabelCanPublishApi extends BaseRequest<ObjectResponse<LabelCanPublishEntity>> {
    private String labelId;

    public LabelCanPublishApi(String labelId) {
        this.labelId = labelId;
    }

    @Override
    public Flowable<ObjectResponse<LabelCanPublishEntity>> build() {
        // This is plain string concatenation: an id of "42" gives "posts-label/42", and a null id
        // gives "posts-label/null".
        return createApi(Api.class).of(getUrl("posts-label/" + labelId), getRequestMap());
    }

    public interface Api {

        @GET()
        Flowable<ObjectResponse<LabelCanPublishEntity>> of(@Url String url, @QueryMap Map<String, Object> params);

    }
}
