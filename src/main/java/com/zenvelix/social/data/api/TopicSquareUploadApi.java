/*
 * Reports that the topic page was entered: the constructor stores an event name, and build POSTs
 * the base request's parameter map as a form-encoded body to "/a/event/report/v2". The reply is
 * read back as an Entity whose points string comes with it.
 */
package com.zenvelix.social.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import unnamed.ObjectResponse;
import retrofit2.http.POST;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 话题页进入上报
 */
public class TopicSquareUploadApi extends BaseRequest<ObjectResponse<TopicSquareUploadApi.Entity>> {

    /**
     * The event name is the request's only field of its own and is taken as given.
     */
    @FieldFlags
    private String event_name;

    public TopicSquareUploadApi(String event_name) {
        this.event_name = event_name;
    }

    @Override
    public Flowable<ObjectResponse<Entity>> build() {
        return createApi(Api.class).of(getUrl("/a/event/report/v2"), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<ObjectResponse<Entity>> of(@Url String url, @FieldMap Map<String, Object> paramMap);
    }

    /**
     * Unlike the public-field entities elsewhere, points is private with a getter and a setter. It
     * is a string rather than a number, and it stays null until set.
     */
    public static class Entity {
        private String points;

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }
    }
}
