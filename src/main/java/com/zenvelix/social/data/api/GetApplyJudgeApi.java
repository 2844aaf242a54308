/*
 * Fetches the judgement data for a topic application with a GET to
 * community/topic-square/topics/apply/judge, answered by a TopicApplyJudgeEntity. The class
 * declares no fields of its own.
 */
package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.TopicApplyJudgeEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 获取话题申请判断信息
 */
public class GetApplyJudgeApi extends BaseRequest<ObjectResponse<TopicApplyJudgeEntity>> {

    @Override
    public Flowable<ObjectResponse<TopicApplyJudgeEntity>> build() {
        return createApi(GetApplyJudgeApi.Api.class).of(getUrl("community/topic-square/topics/apply/judge"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<TopicApplyJudgeEntity>> of(@Url String url, @QueryMap Map<String, Object> request);
    }

}
