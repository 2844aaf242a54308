package com.zenvelix.social.data.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.GET;
import unnamed.ObjectResponse;
import unnamed.QueryMap;
import unnamed.Url;
import unnamed.awl;

/**
 * describe: 通知 - 未读
 */
public class RedDotUnReadApi extends BaseRequest<ObjectResponse<RedDotUnReadApi.Entity>> {

    @Override
    public awl<ObjectResponse<Entity>> build() {
        return createApi(Api.class).of(getUrl("red/dot/unread"), getRequestMap());
    }

    public interface Api {
        @GET
        awl<ObjectResponse<Entity>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }

    /**
     * total is a primitive int, so it can never be null; it holds the unread total.
     */
    public static class Entity {
        public int total;
    }
}
