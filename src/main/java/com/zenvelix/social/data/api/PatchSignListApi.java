/*
 * Requests one page of PatchSignListEntity items with a GET on "remedy-card/list". The page number
 * and size passed to the constructor are stored as @FieldFlags ints and sent in the query map from
 * getRequestMap().
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.PatchSignListEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ListResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class PatchSignListApi extends BaseRequest<ListResponse<PatchSignListEntity>> {

    @FieldFlags
    private int page_num;
    @FieldFlags
    private int page_size;

    /**
     * There is no range check here: zero or negative page values are stored as given.
     */
    public PatchSignListApi(int page_num, int page_size) {
        this.page_num = page_num;
        this.page_size = page_size;
    }

    @Override
    public Flowable<ListResponse<PatchSignListEntity>> build() {
        return createApi(Api.class).of(getUrl("remedy-card/list"), getRequestMap());
    }

    public interface Api {

        @GET()
        Flowable<ListResponse<PatchSignListEntity>> of(@Url String url, @QueryMap Map<String, Object> params);

    }
}
