/*
 * Loads one page of the fans list by GET to the follows path, with the query taken from
 * getRequestMap(). The reply is a ListResponse of FansBean rather than the ApiResponse used by the
 * other requests.
 */
package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.FansBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import retrofit2.http.GET;
import unnamed.ListResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * 粉丝列表
 */
public class FansSelectFollowsApi extends BaseRequest<ListResponse<FansBean>> {

    @FieldFlags
    private String userId;

    @FieldFlags
    private String type;

    /**
     * Paging values are taken as given, with no range check in this class, and both are ints, so
     * each always has a value.
     */
    @FieldFlags
    private int pageNum;

    @FieldFlags
    private int pageSize;


    public FansSelectFollowsApi(String userId, String type, int pageNum, int pageSize) {
        this.userId = userId;
        this.type = type;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public Flowable<ListResponse<FansBean>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Fans.URL_SELECT_FOLLOWS), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<FansBean>> of(
                @Url String url,
                @QueryMap Map<String, Object> map);
    }
}
