/*
 * Fetches a page of today's hot discussion topics: the constructor stores pageNum and pageSize,
 * and build() sends a GET to API_HOT_DISCUSS, a path under the v2 posts endpoints, reading a
 * ListResponse of HotDiscussBean.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.HotDiscussBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import unnamed.ListResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 今日热议话题
 */
public class HotDiscussApi extends BaseRequest<ListResponse<HotDiscussBean>> {
    /**
     * The paging values are stored without range checks and are never read in this class.
     */
    @FieldFlags
    private int pageNum;

    @FieldFlags
    private int pageSize;

    public HotDiscussApi(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public Flowable<ListResponse<HotDiscussBean>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Topic.API_HOT_DISCUSS), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<HotDiscussBean>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
