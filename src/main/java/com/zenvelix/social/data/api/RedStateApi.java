package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.UnreadStateBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.GET;
import unnamed.ObjectResponse;
import unnamed.QueryMap;
import unnamed.Url;
import unnamed.awl;

/**
 * describe: 通知 - 已读未读状态
 */
public class RedStateApi extends BaseRequest<ObjectResponse<UnreadStateBean>> {

    @Override
    public awl<ObjectResponse<UnreadStateBean>> build() {
        // GET returning one UnreadStateBean; it declares no parameters of its own, only what
        // getRequestMap() supplies.
        return createApi(Api.class).of(getUrl("notice-center/state"), getRequestMap());
    }

    public interface Api {
        @GET
        awl<ObjectResponse<UnreadStateBean>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
