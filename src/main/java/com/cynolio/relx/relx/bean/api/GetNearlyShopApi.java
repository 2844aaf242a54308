/*
 * Looks up stores near a coordinate and returns a ListResponse of ProductShopBean. The path is
 * resolved against AppConfig.storeApiUrl through the two-argument getUrl.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.ProductShopBean;

import java.util.Map;

import unnamed.AppConfig;
import unnamed.BaseRequest;
import unnamed.ListResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class GetNearlyShopApi extends BaseRequest<ListResponse<ProductShopBean>> {

    public interface Api{
        @GET
        Flowable<ListResponse<ProductShopBean>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    @FieldFlags
    private double lng;
    @FieldFlags
    private double lat;
    @FieldFlags
    private int page;
    @FieldFlags
    private int page_size;
    @FieldFlags
    private int query_sort_type;
    @FieldFlags
    private int store_type_filter;

    /**
     * Takes longitude before latitude, so swapping them sends a wrong point. Paging and filters
     * are fixed here to page 1, size 2, sort type 2 and store filter 1, and no setter can change
     * them.
     */
    public GetNearlyShopApi(double lng,double lat){
           this.lng =    lng;
           this.lat =    lat;
           this.page=1;
           this.page_size=2;
           this.query_sort_type=2;
           this.store_type_filter = 1;
    }

    @Override
    public Flowable<ListResponse<ProductShopBean>> build() {
        return ((Api)createApi(Api.class)).of(getUrl(AppConfig.storeApiUrl,HttpUrlConstant.QrCode.NEARLY_SHOP),getRequestMap());
    }

    public static class Entity{


    }

}
