package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.SubscribeBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.GET;
import unnamed.ObjectResponse;
import unnamed.QueryMap;
import unnamed.Url;
import unnamed.awl;

/**
 * describe: 关注
 */
public class SubscribeApi extends BaseRequest<ObjectResponse<SubscribeBean>> {

    @Override
    public awl<ObjectResponse<SubscribeBean>> build() {
        // No parameters of its own; the reply is one SubscribeBean rather than a paged list.
        return createApi(Api.class).of(getUrl("user-center/posts/label/subscriptions"), getRequestMap());
    }

    public interface Api {
        @GET
        awl<ObjectResponse<SubscribeBean>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
