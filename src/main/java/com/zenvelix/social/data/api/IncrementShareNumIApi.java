/*
 * Reports one share of a post: the constructor stores the post id, and build() sends a
 * form-encoded POST to API_INCREMENTSHARENUM. It reads back an Entity holding a points value as a
 * string.
 */
package com.zenvelix.social.data.api;

import java.util.Map;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.FieldMap;
import io.reactivex.Flowable;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class IncrementShareNumIApi extends BaseRequest<ApiResponse<IncrementShareNumIApi.Entity>> {
    @FieldFlags
    private String postsId;

    public IncrementShareNumIApi(String postsId) {
        this.postsId = postsId;
    }

    @Override
    public Flowable<ApiResponse<Entity>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Community.API_INCREMENTSHARENUM), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<ApiResponse<Entity>> of(@Url String url, @FieldMap Map<String, Object> params);
    }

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
