package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.CommunityConfigEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpi;
import unnamed.bpm;

/**
 * 社区配置
 */
public class ConfigCommunityApi extends BaseRequest<ObjectResponse<CommunityConfigEntity>> {

    @Override
    public awl<ObjectResponse<CommunityConfigEntity>> build() {
        // Loads the community configuration; this class declares no request fields of its own.
        return createApi(Api.class).of(getUrl("v1/config/community"), getRequestMap());
    }

    public interface Api {
        @bot
        awl<ObjectResponse<CommunityConfigEntity>> of(@bpm String url, @bpi Map<String, Object> request);
    }
}
