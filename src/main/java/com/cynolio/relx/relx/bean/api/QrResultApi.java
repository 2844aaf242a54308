package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.QrResultBean;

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
public class QrResultApi extends BaseRequest<ObjectResponse<QrResultBean>>{

    /**
     * Stored exactly as passed in, with no null or empty check.
     */
    @FieldFlags
    private String content;

    public QrResultApi(String code){
        this.content = code;
    }

    @Override
    public Flowable<ObjectResponse<QrResultBean>> build() {
        // Same path as QrScanApi, but this one sends a JSON body under @POST, while QrScanApi sends
        // only the URL under @GET.
        return createApi(Api.class).of(getUrl("qr-code/scan"),getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<ObjectResponse<QrResultBean>> of(@Url String url, @Body RequestBody body);
    }
}
