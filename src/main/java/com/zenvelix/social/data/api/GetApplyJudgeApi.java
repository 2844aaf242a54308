package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.TopicApplyJudgeEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpi;
import unnamed.bpm;

/**
 * 获取话题申请判断信息
 */
public class GetApplyJudgeApi extends BaseRequest<ObjectResponse<TopicApplyJudgeEntity>> {

    @Override
    public awl<ObjectResponse<TopicApplyJudgeEntity>> build() {
        // Declares no request fields; only the path and the TopicApplyJudgeEntity response set
        // this request apart.
        return createApi(GetApplyJudgeApi.Api.class).of(getUrl("community/topic-square/topics/apply/judge"), getRequestMap());
    }

    public interface Api {
        @bot
        awl<ObjectResponse<TopicApplyJudgeEntity>> of(@bpm String url, @bpi Map<String, Object> request);
    }

}
