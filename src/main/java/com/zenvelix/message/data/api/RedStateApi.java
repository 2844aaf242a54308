package com.zenvelix.message.data.api;

import com.zenvelix.message.data.entity.UnreadStateBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.GET;
import unnamed.QueryMap;
import unnamed.Url;

/**
 * Fetches unread state. It declares no fields, so nothing in the query map comes from this class.
 */
public class RedStateApi extends BaseRequest<ObjectResponse<UnreadStateBean>> {

    public interface Api {
        @GET
        awl<ObjectResponse<UnreadStateBean>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    public RedStateApi() {
    }

    @Override
    public awl<ObjectResponse<UnreadStateBean>> build() {

        return createApi(Api.class).of(getUrl(HttpUrlConstant.Message.STATE), getRequestMap());

    }
}
