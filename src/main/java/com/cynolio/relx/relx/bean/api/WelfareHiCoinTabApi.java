package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.WelfareHiCoinTabBean;

import java.util.List;
import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpi;
import unnamed.bpm;

/**
 * 获取货币中心标签列表
 */
public class WelfareHiCoinTabApi extends BaseRequest<ObjectResponse<List<WelfareHiCoinTabBean>>> {

    @Override
    public awl<ObjectResponse<List<WelfareHiCoinTabBean>>> build() {
        // Returns a List of WelfareHiCoinTabBean. This class has no request fields.
        return createApi(Api.class).of(getUrl("a/goods-group"), getRequestMap());
    }

    public interface Api {
        @bot
        awl<ObjectResponse<List<WelfareHiCoinTabBean>>> of(@bpm String url, @bpi Map<String,Object> map);
    }
}
