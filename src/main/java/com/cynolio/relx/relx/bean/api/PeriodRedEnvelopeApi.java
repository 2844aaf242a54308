/*
 * Asks the server for the period red envelope state with a GET to ac/period-red-envelope/state.
 * The inherited request map goes out as query parameters, and the reply is mapped into Entity,
 * whose getRedShow tells whether the envelope can be shown.
 */
package com.cynolio.relx.relx.bean.api;

import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class PeriodRedEnvelopeApi extends BaseRequest<ObjectResponse<PeriodRedEnvelopeApi.Entity>>{


    @Override
    public Flowable<ObjectResponse<Entity>> build() {
        return createApi(Api.class).of(getUrl("ac/period-red-envelope/state"),getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ObjectResponse<Entity>> of(@Url String url,@QueryMap Map<String,Object> map);
    }

    public static class Entity {

        public static  final int STATE_ON=0;
        public static  final int STATE_NOTIME=1;
        public static  final int STATE_GET=2;
        public int state;
        public String tips;
        public String coin_amount;
        public String style_pic_url;
        public String red_envelope_pic_url;

        /**
         * Returns true only for state 0 (STATE_ON). Because an int field starts at 0, an Entity
         * whose state was never filled also returns true.
         */
        public boolean getRedShow(){
            return state==STATE_ON;
        }
    }
}
