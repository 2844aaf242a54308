/*
 * Retrieves the hot search word list with a GET to "search/hot/words". The base request's
 * parameter map becomes the query string, and each item in the list response is a HotWordEntity.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.HotWordEntity;

import java.util.Map;

import unnamed.BaseRequest;
import retrofit2.http.GET;
import unnamed.ListResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 获取热点词列表
 */
public class SearchHotWordsApi extends BaseRequest<ListResponse<HotWordEntity>> {

    @Override
    public Flowable<ListResponse<HotWordEntity>> build() {
        return createApi(Api.class).of(getUrl("search/hot/words"), getRequestMap());
    }

    /**
     * Retrofit URL-encodes the query map's entries when it builds the request.
     */
    public interface Api {
        @GET
        Flowable<ListResponse<HotWordEntity>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
