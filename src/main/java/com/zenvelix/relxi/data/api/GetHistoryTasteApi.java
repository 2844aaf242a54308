/*
 * GETs the list of tastes the user has used. The class declares no fields, so the query map holds
 * only what the base request supplies. Each list element is a SmokeTasteEntity carrying one taste
 * code.
 */
package com.zenvelix.relxi.data.api;

import com.zenvelix.relxi.data.SmokeTasteEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ListResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 历史上吸过的口味
 */
public class GetHistoryTasteApi extends BaseRequest<ListResponse<SmokeTasteEntity>> {
    @Override
    public Flowable<ListResponse<SmokeTasteEntity>> build() {
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.Relxi.URL_GET_HISTORY_TASTE),getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ListResponse<SmokeTasteEntity>> of(@Url String url, @QueryMap Map<String, Object> map);
    }
}
