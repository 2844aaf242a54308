/*
 * Holds a coin amount and a list of record entries, with every value a public string, even credits
 * and timestamps.
 */
package com.cynolio.relx.relx.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetUserForRecordBean {

    public String coin_amount;
    public List<ForRecordListBean> records;

    public static class ForRecordListBean {
        public String id;
        public String user_id;
        public String record_id;
        public String title;
        public String create_time;
        public String record_detail_url;
        public String logo_url;
        public String credits;
        public String callback_timestamp;
        /**
         * Only goods_source is renamed; the other keys match the field names.
         */
        @SerializedName("goods_source")
        public String goodsSource;
    }
}
