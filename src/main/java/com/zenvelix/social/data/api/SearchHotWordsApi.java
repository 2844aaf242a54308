package com.zenvelix.social.data.api;

import com.zenvelix.social.data.entity.HotWordEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.GET;
import unnamed.ListResponse;
import unnamed.QueryMap;
import unnamed.Url;
import unnamed.awl;

/**
 * describe: 获取热点词列表
 */
public class SearchHotWordsApi extends BaseRequest<ListResponse<HotWordEntity>> {

    @Override
    public awl<ListResponse<HotWordEntity>> build() {
        // Takes no parameters, so the hot-word list arrives in one response and no paging fields
        // are sent.
        return createApi(Api.class).of(getUrl("search/hot/words"), getRequestMap());
    }

    public interface Api {
        @GET
        awl<ListResponse<HotWordEntity>> of(@Url String url, @QueryMap Map<String, Object> paramMap);
    }
}
