package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.LauncherAdvertEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpi;
import unnamed.bpm;

public class LauncherAdvertApi extends BaseRequest<ObjectResponse<LauncherAdvertEntity>> {

    public interface Api {
        @bot
        awl<ObjectResponse<LauncherAdvertEntity>> of(@bpm String url, @bpi Map<String, Object> params);
    }

    /**
     * Has no fields or constructor of its own. The body is one LauncherAdvertEntity.
     */
    @Override
    public awl<ObjectResponse<LauncherAdvertEntity>> build() {
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.Advert.URL_SCREEN_ADVERT_RANDOM), getRequestMap());
    }
}
