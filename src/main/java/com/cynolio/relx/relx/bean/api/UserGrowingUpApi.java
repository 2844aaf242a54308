package com.cynolio.relx.relx.bean.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpi;
import unnamed.bpm;

/**
 * 获取成长进阶参数
 */
public class UserGrowingUpApi extends BaseRequest<ObjectResponse<UserGrowingUpBean>> {

    @Override
    public awl<ObjectResponse<UserGrowingUpBean>> build() {
        return createApi(Api.class).of(getUrl("user/level-task"), getRequestMap());
    }

    public interface Api {
        @bot
        awl<ObjectResponse<UserGrowingUpBean>> of(@bpm String url , @bpi Map<String,Object> map);
    }
}
