/*
 * Fetches the new-user red packet data as ObjectResponse<NewUserWelfareBean> from the
 * red_packet/v2 path.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.NewUserWelfareBean;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class NewUserWelfareApi extends BaseRequest<ObjectResponse<NewUserWelfareBean>> {

    public interface Api {
        @GET
        Flowable<ObjectResponse<NewUserWelfareBean>> of(@Url String url);
    }

    @Override
    public Flowable<ObjectResponse<NewUserWelfareBean>> build() {
        // Api takes only the address, so this request sends no query parameters at all.
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.NewUser.RED_PACKET));
    }

}
