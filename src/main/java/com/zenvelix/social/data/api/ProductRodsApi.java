/*
 * Lists ProductRodsEntity items for one series with a GET on "community/rods". It is built the
 * same way as ProductAmmunitionApi, but uses a different path and entity type.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.ProductRodsEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ListResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class ProductRodsApi extends BaseRequest<ListResponse<ProductRodsEntity>> {

    @FieldFlags
    private String series_id;

    /**
     * The series id is stored unchecked, and nothing in this class reads it directly.
     */
    public ProductRodsApi(String series_id) {
        this.series_id = series_id;
    }

    @Override
    public Flowable<ListResponse<ProductRodsEntity>> build() {
        return createApi(Api.class).of(getUrl("community/rods"), getRequestMap());
    }

    public interface Api {

        @GET()
        Flowable<ListResponse<ProductRodsEntity>> of(@Url String url, @QueryMap Map<String, Object> params);

    }

}
