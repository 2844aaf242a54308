package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.ProductSeriesEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ListResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Fetches a ListResponse of ProductSeriesEntity with a GET on "community/posts/series". It takes
 * no arguments, so the query comes only from getRequestMap().
 */
public class ProductSeriesApi extends BaseRequest<ListResponse<ProductSeriesEntity>> {

    @Override
    public Flowable<ListResponse<ProductSeriesEntity>> build() {
        return createApi(Api.class).of(getUrl("community/posts/series"), getRequestMap());
    }

    public interface Api {

        @GET()
        Flowable<ListResponse<ProductSeriesEntity>> of(@Url String url, @QueryMap Map<String, Object> params);

    }


}
