/*
 * Sends a POST with a JSON body to "community/posts/favorite" for one post id and returns an
 * untyped ObjectResponse. The id is stored as a @FieldFlags field, and getJsonBody() supplies the
 * request body.
 */
package com.zenvelix.social.data.api;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 点赞
 */
public class PostsFavoriteApi extends BaseRequest<ObjectResponse<Object>> {

    @FieldFlags
    private String post_id; //文章id

    /**
     * The id is stored without any check, so a null is kept as it is.
     */
    public PostsFavoriteApi(String post_id) {
        this.post_id = post_id;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(Api.class).of(getUrl("community/posts/favorite"), getJsonBody());
    }

    public interface Api {
        @POST()
        Flowable<ObjectResponse<Object>> of(@Url String url, @Body RequestBody body);
    }
}
