/*
 * Posts a JSON body built by getJsonBody() to the vaping-reward endpoint and returns a Flowable
 * whose response carries a SmokeInteractDetailBean.
 */
package com.zenvelix.relxi.data.api;

import com.zenvelix.relxi.data.SmokeInteractDetailBean;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 领取抽吸互动活动的奖励
 */
public class SmokeRewardApi extends BaseRequest<ObjectResponse<SmokeInteractDetailBean>> {

    /**
     * Set only through the constructor, and there is no setter, so one instance targets one
     * activity.
     */
    @FieldFlags
    private String activity_id;

    public SmokeRewardApi(String activityId) {
        this.activity_id = activityId;
    }

    @Override
    public Flowable<ObjectResponse<SmokeInteractDetailBean>> build() {
        // Unlike SendMsgApi, the values travel in a POST body rather than in the query string.
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.Relxi.URL_VAPING_REWARD), getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<SmokeInteractDetailBean>> of(@Url String url, @Body RequestBody body);
    }
}
