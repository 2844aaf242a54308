/*
 * Loads taste animation configs and reminder settings in one GET. The class declares no fields, so
 * only the base request map is sent. The reply Entity bundles a list of SmokeGifEntity with one
 * ReminderConfigEntity.
 */
package com.zenvelix.relxi.data.api;

import com.zenvelix.relxi.data.ReminderConfigEntity;
import com.zenvelix.relxi.data.SmokeGifEntity;

import java.util.List;
import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 抽吸记次gif动图及抽吸提醒配置
 */
public class GetSmokeTasteGifApi extends BaseRequest<ObjectResponse<GetSmokeTasteGifApi.Entity>> {
    @Override
    public Flowable<ObjectResponse<Entity>> build() {
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.Relxi.URL_GET_REMINDER_TASTE_CONFIG), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<Entity>> of(@Url String url, @QueryMap Map<String, Object> map);
    }

    /**
     * Neither field has an initializer, so both start null; check taste_configs before iterating
     * it.
     */
    public static class Entity {
        public List<SmokeGifEntity> taste_configs;
        public ReminderConfigEntity vaping_remind_configs;
    }
}
