/*
 * Lists ProductAmmunitionsEntity items for one series with a GET on "community/posts/ammunitions".
 * The series id is a @FieldFlags field, and the query map from getRequestMap() is sent with the
 * request. The reply is a ListResponse.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.ProductAmmunitionsEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ListResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class ProductAmmunitionApi extends BaseRequest<ListResponse<ProductAmmunitionsEntity>> {

    @FieldFlags
    private String series_id;

    /**
     * The id is stored without checks, so a null value is passed along unchanged.
     */
    public ProductAmmunitionApi(String series_id) {
        this.series_id = series_id;
    }

    @Override
    public Flowable<ListResponse<ProductAmmunitionsEntity>> build() {
        return createApi(Api.class).of(getUrl("community/posts/ammunitions"), getRequestMap());
    }

    public interface Api {

        @GET()
        Flowable<ListResponse<ProductAmmunitionsEntity>> of(@Url String url, @QueryMap Map<String, Object> params);

    }
}
