package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.CommunityBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpi;
import unnamed.bpm;

/**
 * 获取社区基础信息与运营位接口
 */
public class CommunityGetInfoApi extends BaseRequest<ObjectResponse<CommunityBean>> {

    @Override
    public awl<ObjectResponse<CommunityBean>> build() {
        // Fetches community base info and operation slots; this class declares no request fields
        // of its own.
        return createApi(Api.class).of(getUrl("v2/config/community/operational-location"), getRequestMap());
    }

    public interface Api {
        @bot
        awl<ObjectResponse<CommunityBean>> of(@bpm String url, @bpi Map<String, Object> request);
    }
}
