/*
 * Fetches one page of skins. The page number and page size are stored, and build() sends them
 * through the request map as GET query parameters to the skin-list path, returning a list of
 * SkinItemInfo.
 */
package com.zenvelix.relxi.data.api;

import com.zenvelix.relxi.data.SkinItemInfo;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ListResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 皮肤列表
 */
public class GetSkinListApi extends BaseRequest<ListResponse<SkinItemInfo>> {

    @FieldFlags
    private int page_number;

    @FieldFlags
    private int page_size;

    /**
     * Neither value is checked, so zero or negative numbers are sent unchanged.
     */
    public GetSkinListApi(int page_number, int page_size) {
        this.page_number = page_number;
        this.page_size = page_size;
    }

    @Override
    public Flowable<ListResponse<SkinItemInfo>> build() {
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.Relxi.URL_SKIN_LIST),getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<SkinItemInfo>> of(@Url String url, @QueryMap Map<String,Object> map);
    }
}
