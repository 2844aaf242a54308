package com.zenvelix.social.data.api;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.Flowable;
import unnamed.RequestBody;
import unnamed.Body;
import unnamed.POST;
import unnamed.Url;

/**
 * POSTs to exchange-coins with a body from getJsonBody(); this class adds no fields of its own.
 */
public class PatchSignExchangeApi extends BaseRequest<ObjectResponse<Object>> {

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return createApi(Api.class).of(getUrl("remedy-card/exchange-coins"), getJsonBody());
    }

    public interface Api {
        @POST()
        Flowable<ObjectResponse<Object>> of(@Url String url, @Body RequestBody body);
    }
}
