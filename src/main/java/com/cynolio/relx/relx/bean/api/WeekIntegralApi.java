package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.WeekIntegralEntity;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import unnamed.FieldFlags;
import unnamed.awl;
import unnamed.bot;
import unnamed.bpi;
import unnamed.bpm;

/**
 * 周报获取积分
 */

public class WeekIntegralApi extends BaseRequest<ObjectResponse<WeekIntegralEntity>> {

    /**
     * Passed through unchanged, with no format or null check here.
     */
    @FieldFlags
    private String week_period;

    public WeekIntegralApi(String week){
        this.week_period=week;
    }

    @Override
    public awl<ObjectResponse<WeekIntegralEntity>> build() {
        // Uses the "/v2" path and sends week_period through the request map under @bot.
        return createApi(Api.class).of(getUrl("report/weekly/coin-amount/v2"),getRequestMap());
    }

    public interface Api{
        @bot
        awl<ObjectResponse<WeekIntegralEntity>> of(@bpm String url, @bpi Map<String,Object> map);
    }
}
