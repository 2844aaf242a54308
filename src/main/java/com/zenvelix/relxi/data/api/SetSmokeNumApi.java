package com.zenvelix.relxi.data.api;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 设置用户的吸烟次数
 */
public class SetSmokeNumApi extends BaseRequest<ObjectResponse<Object>> {

    /**
     * Either value may be null: a null one is left out, so the server changes only what is sent.
     */
    @FieldFlags
    private String status;
    @FieldFlags
    private String num;

    public SetSmokeNumApi(String status, String num) {
        this.status = status;
        this.num = num;
    }

    @Override
    public Flowable<ObjectResponse<Object>> build() {
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.SetSmoke.SET_SMOKE_NUM), getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<Object>> of(@Url String url, @Body RequestBody body);
    }
}
