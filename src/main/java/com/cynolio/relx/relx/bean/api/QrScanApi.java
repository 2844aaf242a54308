/*
 * Fetches qr-code/scan with a bare GET that carries only the URL, with no query map or body, and
 * returns the reply as a QrScanBean.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.QrScanBean;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class QrScanApi extends BaseRequest<ObjectResponse<QrScanBean>> {

    @Override
    public Flowable<ObjectResponse<QrScanBean>> build() {
        return createApi(Api.class).of(getUrl("qr-code/scan"));
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<QrScanBean>> of(@Url String url);
    }
}
