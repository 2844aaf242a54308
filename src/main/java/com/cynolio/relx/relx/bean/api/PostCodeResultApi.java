/*
 * Posts a scanned code to qr-code/scan/v3 as a JSON body and returns the server's CodeResultBean
 * wrapped in ObjectResponse. The constructor stores the code in content before build runs.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.CodeResultBean;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 提交到后台得到确认
 */

public class PostCodeResultApi extends BaseRequest<ObjectResponse<CodeResultBean>>{

    @FieldFlags
    private String content;

    public PostCodeResultApi(String code){
        this.content = code;
    }

    @Override
    public Flowable<ObjectResponse<CodeResultBean>> build() {
        // getJsonBody goes under @Body, so the RequestBody is sent as built, not form-encoded.
        return createApi(Api.class).of(getUrl("qr-code/scan/v3"),getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<CodeResultBean>> of(@Url String url, @Body RequestBody body);
    }
}
