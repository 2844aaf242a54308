/*
 * Requests the pop-up for the personal page from popup/v2 with a GET and returns a single
 * MinePopEntity.
 */
package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.MinePopEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 个人页弹窗
 *
 */
public class MinePopApi extends BaseRequest<ObjectResponse<MinePopEntity>> {

    /**
     * 位置：1：个人页面
     */
    @FieldFlags
    private int position = 1;

    @Override
    public Flowable<ObjectResponse<MinePopEntity>> build() {
        // position is never passed here by name; it can reach the server only through the map that
        // getRequestMap() builds.
        return createApi(Api.class).of(getUrl("popup/v2"), getRequestMap());
    }

    public interface Api {

        @GET
        Flowable<ObjectResponse<MinePopEntity>> of(@Url String url,
                                                   @QueryMap Map<String, Object> paramMap);
    }
}
