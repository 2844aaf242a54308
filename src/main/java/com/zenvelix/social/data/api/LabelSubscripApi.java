/*
 * Reads, creates and removes a subscription to one label, all on the same
 * "community/posts-label-subscription/" path ending in the label id. build issues a GET,
 * buildSubscribe a form-encoded POST and buildUnSubsribe a DELETE, and each returns a Flowable of
 * ObjectResponse<Object>. The label id appears in the path and is also held in a @FieldFlags
 * field, and each call sends getRequestMap() with it.
 */
package com.zenvelix.social.data.api;

import java.io.Serializable;
import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class LabelSubscripApi extends BaseRequest<ObjectResponse<Object>> {

    /**
     * This field is public and not final, so a caller can change it. Each build method reads it at
     * call time, so the latest value decides the path.
     */
    @FieldFlags
    public String mLabelId;

    public LabelSubscripApi(String mLabelId) {
        this.mLabelId = mLabelId;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(Api.class).getStatus(getUrl("community/posts-label-subscription/" + mLabelId), getRequestMap());
    }

    /**
     * Uses the same URL as build, but sends the map as form fields in a POST body.
     */
    public Flowable<ObjectResponse<Object>> buildSubscribe() {
        return createApi(Api.class).doSubscribeLabel(getUrl("community/posts-label-subscription/" + mLabelId), getRequestMap());
    }

    /**
     * The DELETE carries the map as query parameters instead of a body.
     */
    public Flowable<ObjectResponse<Object>> buildUnSubsribe() {
        return createApi(Api.class).unSubscribeLabel(getUrl("community/posts-label-subscription/" + mLabelId), getRequestMap());
    }

    public interface Api {

        @GET()
        Flowable<ObjectResponse<Object>> getStatus(@Url String url, @QueryMap Map<String, Object> params);

        @FormUrlEncoded
        @POST()
        Flowable<ObjectResponse<Object>> doSubscribeLabel(@Url String url, @FieldMap Map<String, Object> params);

        @DELETE()
        Flowable<ObjectResponse<Object>> unSubscribeLabel(@Url String url, @QueryMap Map<String, Object> params);
    }

    /**
     * A Serializable holder with a single subscribed flag. The build methods here declare Object,
     * not this class, as their payload type.
     */
    public static class Entity implements Serializable {
        public boolean subscribed;
    }
}
