/*
 * Queries the notice center's read and unread state with a GET to "notice-center/state", sending
 * the base request's parameter map as query parameters and returning one UnreadStateBean inside an
 * object response.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.UnreadStateBean;

import java.util.Map;

import unnamed.BaseRequest;
import retrofit2.http.GET;
import unnamed.ObjectResponse;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * describe: 通知 - 已读未读状态
 */
public class RedStateApi extends BaseRequest<ObjectResponse<UnreadStateBean>> {

    /**
     * Nothing is sent here; the returned Flowable makes the call when it is subscribed.
     */
    @Override
    public Flowable<ObjectResponse<UnreadStateBean>> build() {
        return createApi(Api.class).of(getUrl("notice-center/state"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<UnreadStateBean>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
