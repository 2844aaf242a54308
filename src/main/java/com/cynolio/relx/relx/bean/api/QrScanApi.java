package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.QrScanBean;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpm;

/**
 * Carries no fields, so build passes only the URL and no map or body.
 */
public class QrScanApi extends BaseRequest<ObjectResponse<QrScanBean>> {

    @Override
    public awl<ObjectResponse<QrScanBean>> build() {
        return createApi(Api.class).of(getUrl("qr-code/scan"));
    }

    public interface Api {
        @bot
        awl<ObjectResponse<QrScanBean>> of(@bpm String url);
    }
}
