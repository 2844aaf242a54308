package com.zenvelix.message.data.api;

import com.zenvelix.message.data.entity.NotifyBean;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.GET;
import unnamed.Url;

/**
 * GET of one item at notice-center/system/{id}. The id is concatenated as is, so a null id becomes
 * "null" in the path.
 */
public class NotifyDetailsApi extends BaseRequest<ObjectResponse<NotifyBean>> {

    public interface Api {
        @GET
        awl<ObjectResponse<NotifyBean>> of(@Url String url);
    }

    private String mId;

    public NotifyDetailsApi(String id) {
        this.mId = id;
    }

    @Override
    public awl<ObjectResponse<NotifyBean>> build() {
        return createApi(Api.class).of(getUrl(HttpUrlConstant.Message.MSG_NOTIFY + "/" + mId));
    }
}
