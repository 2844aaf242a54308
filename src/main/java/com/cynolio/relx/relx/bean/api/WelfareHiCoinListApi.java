/*
 * Fetches one page of coin goods for a goods group from a/goods with a GET that carries the
 * inherited request map, and types the reply as a list of WelfareHiCoinListBean. The group id,
 * page number and page size come from the constructor.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.WelfareHiCoinListBean;

import java.util.List;
import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取货币商品列表
 */public class WelfareHiCoinListApi extends BaseRequest<ObjectResponse<List<WelfareHiCoinListBean>>> {


    /**
     * 商品分组id
     */
    @FieldFlags
    private String groupId;
    /**
     * 第几页参数
     */
    @FieldFlags
    private int pageNum;
    /**
     * 一页多少条数据
     */
    @FieldFlags
    private int pageSize;

    /**
     * Stores the three values as given, with no range or null check, so a zero page size or a null
     * group id is kept unchanged.
     */
    public WelfareHiCoinListApi(String groupId, int pageNum, int pageSize) {
        this.groupId = groupId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }


    @Override
    public Flowable<ObjectResponse<List<WelfareHiCoinListBean>>> build() {
        return createApi(Api.class).of(getUrl("a/goods"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<List<WelfareHiCoinListBean>>> of(@Url String url, @QueryMap Map<String,Object> map);
    }
}
