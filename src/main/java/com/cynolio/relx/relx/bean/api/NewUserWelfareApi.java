package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.NewUserWelfareBean;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpm;

public class NewUserWelfareApi extends BaseRequest<ObjectResponse<NewUserWelfareBean>> {

    /**
     * This method takes only the url, so no request map is passed. The path is NewUser.RED_PACKET.
     */
    public interface Api {
        @bot
        awl<ObjectResponse<NewUserWelfareBean>> of(@bpm String url);
    }

    @Override
    public awl<ObjectResponse<NewUserWelfareBean>> build() {
        return ((Api) createApi(Api.class)).of(getUrl(HttpUrlConstant.NewUser.RED_PACKET));
    }

}
