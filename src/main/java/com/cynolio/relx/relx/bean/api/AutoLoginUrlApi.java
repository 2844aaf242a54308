package com.cynolio.relx.relx.bean.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpi;
import unnamed.bpm;

/****
 *      自动登录地址
 */
public class AutoLoginUrlApi extends BaseRequest<ObjectResponse<String>> {

    public interface Api{
        @bot
        awl<ObjectResponse<String>> of(@bpm String url, @bpi Map<String, Object> params);
    }

    @FieldFlags
    private String redirect;

    public AutoLoginUrlApi(String redirect){
           this.redirect =    redirect;

    }

    @Override
    public awl<ObjectResponse<String>> build() {
        // The response body is one String.
        return ((Api)createApi(Api.class)).of(getUrl(HttpUrlConstant.WebConfig.AUTO_LOGIN_URL),getRequestMap());
    }

}
