/*
 * Fetches one NotifyBean by id with a GET whose path is MSG_NOTIFY followed by the id.
 */
package com.zenvelix.message.data.api;

import com.zenvelix.message.data.entity.NotifyBean;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class NotifyDetailsApi extends BaseRequest<ObjectResponse<NotifyBean>> {

    public interface Api {
        @GET
        Flowable<ObjectResponse<NotifyBean>> of(@Url String url);
    }

    private String mId;

    public NotifyDetailsApi(String id) {
        this.mId = id;
    }

    @Override
    public Flowable<ObjectResponse<NotifyBean>> build() {
        // An id of "7" gives "notice-center/system/7"; the id is concatenated without any
        // encoding.
        return createApi(Api.class).of(getUrl(HttpUrlConstant.Message.MSG_NOTIFY + "/" + mId));
    }
}
