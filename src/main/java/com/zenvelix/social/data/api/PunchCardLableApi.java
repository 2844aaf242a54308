package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.PunchCardLabelEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.Flowable;
import unnamed.GET;
import unnamed.QueryMap;
import unnamed.Url;

/**
 * Reads the label subscription list as PunchCardLabelEntity, the same type PunchLabelBatchApi
 * returns after its batch POST.
 */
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
