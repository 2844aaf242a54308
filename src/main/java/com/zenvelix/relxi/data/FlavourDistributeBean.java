/*
 * Plain data holder for one period's vaping summary: counts, durations, reward state, a few
 * display strings and a per-taste breakdown list. Every field is private, with a matching getter
 * and setter and no validation, so numbers default to 0, booleans to false and objects to null
 * until they are set.
 */
package com.zenvelix.relxi.data;

import java.util.List;

public class FlavourDistributeBean {

    /**
     * A double, unlike the int counts, so fractional averages survive.
     */
    private double avg_vaping_duration_per_times;
    private String date_desc;
    /**
     * Defaults to false, so a bean that was never filled in reads as no reward received today.
     */
    private boolean had_receive_today_reward;
    /**
     * Count and total are separate ints; nothing here ties them together or keeps the count within
     * the total.
     */
    private int received_award_count;
    private int received_award_total;
    private String special_time;
    private String today_reward_receive_time;
    private int vaping_count;
    private double vaping_duration;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<VapingTastesBean> vaping_tastes;

    public double getAvg_vaping_duration_per_times() {
        return avg_vaping_duration_per_times;
    }

    public void setAvg_vaping_duration_per_times(double avg_vaping_duration_per_times) {
        this.avg_vaping_duration_per_times = avg_vaping_duration_per_times;
    }

    public String getDate_desc() {
        return date_desc;
    }

    public void setDate_desc(String date_desc) {
        this.date_desc = date_desc;
    }

    public boolean isHad_receive_today_reward() {
        return had_receive_today_reward;
    }

    public void setHad_receive_today_reward(boolean had_receive_today_reward) {
        this.had_receive_today_reward = had_receive_today_reward;
    }

    public int getReceived_award_count() {
        return received_award_count;
    }

    public void setReceived_award_count(int received_award_count) {
        this.received_award_count = received_award_count;
    }

    public int getReceived_award_total() {
        return received_award_total;
    }

    public void setReceived_award_total(int received_award_total) {
        this.received_award_total = received_award_total;
    }

    public String getSpecial_time() {
        return special_time;
    }

    public void setSpecial_time(String special_time) {
        this.special_time = special_time;
    }

    public String getToday_reward_receive_time() {
        return today_reward_receive_time;
    }

    public void setToday_reward_receive_time(String today_reward_receive_time) {
        this.today_reward_receive_time = today_reward_receive_time;
    }

    public int getVaping_count() {
        return vaping_count;
    }

    public void setVaping_count(int vaping_count) {
        this.vaping_count = vaping_count;
    }

    public double getVaping_duration() {
        return vaping_duration;
    }

    public void setVaping_duration(double vaping_duration) {
        this.vaping_duration = vaping_duration;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this bean.
     */
    public List<VapingTastesBean> getVaping_tastes() {
        return vaping_tastes;
    }

    /**
     * Keeps the passed list reference without copying it.
     */
    public void setVaping_tastes(List<VapingTastesBean> vaping_tastes) {
        this.vaping_tastes = vaping_tastes;
    }

    /**
     * Per-taste entry of the breakdown. It is a separate type from RecordWeekMonthBean's
     * VapingTastesBean, which has the same shape, so instances of one cannot be used as the other.
     */
    public static class VapingTastesBean {

        /**
         * The colour is kept as an unparsed string; converting it is left to the caller.
         */
        private String taste_background_color;
        private String taste_code;
        /**
         * Count is an int and duration a double, matching the outer bean's count and duration
         * types.
         */
        private int taste_count;
        private double taste_duration;
        private String taste_icon;
        private String taste_name;
        /**
         * The only camelCase field here; it defaults to false.
         */
        private boolean hasMore;

        public String getTaste_background_color() {
            return taste_background_color;
        }

        public void setTaste_background_color(String taste_background_color) {
            this.taste_background_color = taste_background_color;
        }

        public String getTaste_code() {
            return taste_code;
        }

        public void setTaste_code(String taste_code) {
            this.taste_code = taste_code;
        }

        public int getTaste_count() {
            return taste_count;
        }

        public void setTaste_count(int taste_count) {
            this.taste_count = taste_count;
        }

        public double getTaste_duration() {
            return taste_duration;
        }

        public void setTaste_duration(double taste_duration) {
            this.taste_duration = taste_duration;
        }

        public String getTaste_icon() {
            return taste_icon;
        }

        public void setTaste_icon(String taste_icon) {
            this.taste_icon = taste_icon;
        }

        public String getTaste_name() {
            return taste_name;
        }

        public void setTaste_name(String taste_name) {
            this.taste_name = taste_name;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }
    }
}
