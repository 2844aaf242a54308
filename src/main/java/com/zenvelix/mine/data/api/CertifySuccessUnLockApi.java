/*
 * Defines the request that fetches the entries unlocked after certification. build() creates the
 * Retrofit interface and calls it with the address from getUrl, which yields a Flowable of a list
 * of entries.
 */
package com.zenvelix.mine.data.api;

import java.util.List;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 认证成功之后解锁的活动入口
 */
public class CertifySuccessUnLockApi extends BaseRequest<ObjectResponse<List<CertifySuccessUnLockApi.Entity>>> {

    @Override
    public Flowable<ObjectResponse<List<Entity>>> build() {
        // The result depends on what getUrl returns for the certify-unlock constant; no query
        // parameters are added here.
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Certify.URL_CERTIFY_SUCCESS_UNLOCK));
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<List<Entity>>> of(@Url String url);
    }

    /**
     * 一个解锁入口：图标、标题和点击后打开的路由
     */
    public static class Entity {
        private String icon;
        private String title;
        private String route;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getRoute() {
            return route;
        }
    }
}
