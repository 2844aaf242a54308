/*
 * Attaches a picture to a mood post. The post id, picture link, width and height are stored as
 * strings. build() posts them as a JSON body to the posts-picture path.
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
 * 上传心情图片
 */
public class FeelingPostsPictureApi extends BaseRequest<ObjectResponse<Object>> {

    @FieldFlags
    private String posts_id;
    @FieldFlags
    private String posts_pic_url;
    @FieldFlags
    private String width;
    @FieldFlags
    private String height;

    /**
     * Width and height are strings, so callers convert sizes themselves; for example, 1080 is
     * passed as "1080".
     */
    public FeelingPostsPictureApi(String id, String url, String width, String height) {
        posts_id = id;
        posts_pic_url = url;
        this.width = width;
        this.height = height;
    }


    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.Mood.URL_FEELING_POSTS_PICTURE), getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @Body RequestBody body);
    }
}
