package com.zenvelix.social.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.GET;
import unnamed.ObjectResponse;
import unnamed.QueryMap;
import unnamed.Url;
import unnamed.awl;

/**
 * describe: 获取默认
 */
public class SearchDefaultApi extends BaseRequest<ObjectResponse<SearchDefaultApi.Entity>> {

    @Override
    public awl<ObjectResponse<Entity>> build() {
        // No search input is sent; the default word comes from the server alone.
        return createApi(Api.class).of(getUrl("search/default"), getRequestMap());
    }

    public interface Api {
        @GET
        awl<ObjectResponse<Entity>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }

    public static class Entity {
        public String text;    //搜索框默认词
    }
}
