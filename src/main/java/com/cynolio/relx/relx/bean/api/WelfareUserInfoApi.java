package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.WelfareUserBean;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpi;
import unnamed.bpm;

/**
 * 获取福利中心用户信息
 */public class WelfareUserInfoApi extends BaseRequest<ObjectResponse<WelfareUserBean>> {

    /**
     * 是否首次进入福利中心
     */
    @FieldFlags
    private int is_first_query;


    /**
     * 是否是第一次请求
     * @param is_first
     */
    public WelfareUserInfoApi(int is_first) {
        // Stored as an int rather than a boolean. Whatever number the caller passes is sent
        // unchanged.
        this.is_first_query = is_first;
    }

    @Override
    public awl<ObjectResponse<WelfareUserBean>> build() {
        // Uses the "/v2" path and sends is_first_query through the request map under @bot.
        return createApi(Api.class).of(getUrl("welfare-center/user/v2"), getRequestMap());
    }

    public interface Api {
        @bot
        awl<ObjectResponse<WelfareUserBean>> of(@bpm String url, @bpi Map<String, Object> map);
    }
}
