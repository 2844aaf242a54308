/*
 * POSTs a JSON body from getJsonBody() to "clock-in/revive" and reads the reply into a
 * PunchCardBean. Its only input is an int type, stored as a @FieldFlags field.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.PunchCardBean;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class PunchCardPostDataApi extends BaseRequest<ObjectResponse<PunchCardBean>> {

    @FieldFlags
    private int type;

    /**
     * Any int is accepted; no set of allowed type values is checked here.
     */
    public PunchCardPostDataApi(int type) {
        this.type = type;
    }

    @Override
    public Flowable<ObjectResponse<PunchCardBean>> build() {
        return createApi(Api.class).of(getUrl("clock-in/revive"), getJsonBody());
    }

    public interface Api {
        @POST()
        Flowable<ObjectResponse<PunchCardBean>> of(@Url String url, @Body RequestBody body);
    }


}
