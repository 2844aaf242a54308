package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.TopicSquareHistoryEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.FieldFlags;
import unnamed.GET;
import unnamed.ListResponse;
import unnamed.QueryMap;
import unnamed.Url;
import unnamed.awl;

/**
 * describe: 话题申请 - 历史记录
 */
public class TopicHistoryApi extends BaseRequest<ListResponse<TopicSquareHistoryEntity>> {

    /**
     * Paging here uses the name page, not page_num as in the search requests; both values are
     * passed through unchecked.
     */
    @FieldFlags
    private int page;

    @FieldFlags
    private int page_size;

    public TopicHistoryApi(int page, int page_size) {
        this.page = page;
        this.page_size = page_size;
    }

    @Override
    public awl<ListResponse<TopicSquareHistoryEntity>> build() {
        return createApi(Api.class).of(getUrl("community/topic-square/topics/apply/history"), getRequestMap());
    }

    public interface Api {
        @GET
        awl<ListResponse<TopicSquareHistoryEntity>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
