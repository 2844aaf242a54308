/*
 * Sets whether a mood post is shown. The constructor takes the post id and a boolean, and build()
 * posts the JSON body to the posts-state path.
 */
package com.zenvelix.relxi.data.api;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 更改心情状态
 */
public class FeelingPostsStateApi extends BaseRequest<ObjectResponse<Object>> {

    @FieldFlags
    private String posts_id;
    /**
     * A primitive set in the constructor, so the state sent is never null.
     */
    @FieldFlags
    private boolean be_show;

    public FeelingPostsStateApi(String id, boolean showState) {
        posts_id = id;
        be_show = showState;
    }


    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.Mood.URL_FEELING_POSTS_STATE),getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @Body RequestBody body);
    }
}
