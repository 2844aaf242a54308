package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.TopicSquareEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import unnamed.ListResponse;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpi;
import unnamed.bpm;

/**
 * 获取所有的主题广场
 */
public class GetAllTopicApi extends BaseRequest<ListResponse<TopicSquareEntity>> {

    @FieldFlags
    private int page;

    @FieldFlags
    private int page_size;

    /**
     * page and page_size are sent exactly as given. GetCategoryLabelsApi names its page field
     * page_num instead.
     */
    public GetAllTopicApi(int page, int page_size) {
        this.page = page;
        this.page_size = page_size;
    }

    @Override
    public awl<ListResponse<TopicSquareEntity>> build() {
        return createApi(GetAllTopicApi.Api.class).of(getUrl("community/topic-square/page/topics"), getRequestMap());
    }

    public interface Api {
        @bot
        awl<ListResponse<TopicSquareEntity>> of(@bpm String url, @bpi Map<String, Object> request);
    }

}
