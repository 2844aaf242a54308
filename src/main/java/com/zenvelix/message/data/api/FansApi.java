/*
 * A paged GET for FansBean lists against the FANS path, with the same shape as the other list
 * requests: page fields are set in the constructor, and build() sends getRequestMap() as the
 * query.
 */
package com.zenvelix.message.data.api;

import com.zenvelix.message.data.entity.FansBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ListResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class FansApi extends BaseRequest<ListResponse<FansBean>> {

    public interface Api {
        @GET
        Flowable<ListResponse<FansBean>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    @FieldFlags
    private int page_num;
    @FieldFlags
    private int page_size;

    public FansApi(int page_num, int page_size) {
        this.page_num = page_num;
        this.page_size = page_size;
    }

    @Override
    public Flowable<ListResponse<FansBean>> build() {
        return createApi(Api.class).of(getUrl(HttpUrlConstant.Message.FANS), getRequestMap());
    }
}
