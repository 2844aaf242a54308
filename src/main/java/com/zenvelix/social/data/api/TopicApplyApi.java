/*
 * Submits a topic application: build turns the constructor's entity into JSON with JsonUtils and
 * posts it as a raw request body to "community/topic-square/topics/apply/save", with timeout
 * headers on the call. Unlike the map-based requests, no @FieldFlags parameter is involved.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.TopicApplyEntity;

import unnamed.BaseRequest;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import unnamed.JsonUtils;
import unnamed.ObjectResponse;
import retrofit2.http.POST;
import okhttp3.RequestBody;
import retrofit2.http.Url;
import io.reactivex.Flowable;

public class TopicApplyApi extends BaseRequest<ObjectResponse<Object>> {


    /**
     * The entity is serialized only when build runs, so changes made to it after construction but
     * before build are included.
     */
    private TopicApplyEntity entity;

    public TopicApplyApi(TopicApplyEntity entity) {
        this.entity = entity;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(Api.class).of(getUrl("community/topic-square/topics/apply/save"), getJsonBody(JsonUtils.toJson(entity)));
    }

    public interface Api {
        /**
         * Each header joins a name and 30 * 1000 into one string, such as "READ_TIMEOUT:30000";
         * Retrofit splits that string at the colon into a header name and value.
         */
        @Headers(value = {
                "CONNECT_TIMEOUT:" + 30 * 1000,//连接超时时间
                "READ_TIMEOUT:" + 30 * 1000,//读数据超时时间
                "WRITE_TIMEOUT:" + 30 * 1000,//写数据超时时间
        })
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @Body RequestBody body);
    }
}
