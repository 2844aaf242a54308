/*
 * Plain data holder for a period report: averages, totals, compare-to-previous values, a few
 * description strings and two lists, one of time nodes and one per taste. Getters and setters
 * store values unchecked, so unset numbers read 0 and unset strings and lists read null.
 */
package com.zenvelix.relxi.data;

import java.util.List;

public class RecordWeekMonthBean {


    /**
     * Both averages are doubles, so per-day and per-use means keep their fractions.
     */
    private double avg_vaping_count_per_day;
    private double avg_vaping_duration_per_times;
    private String date_desc;
    private String most_vaping_time_desc;
    /**
     * The *_compare_pre fields differ in type: the award, count and feeling ones are int, while
     * the duration one is a double, so code that handles them together must not assume one type.
     */
    private int received_award_compare_pre;
    /**
     * Only a total is kept here; unlike FlavourDistributeBean, there is no received count and no
     * today flag.
     */
    private int received_award_total;
    private String special_time;
    /**
     * Stored as its own string beside special_time; nothing here links or formats the two.
     */
    private String special_time_feeling;
    private int vaping_count;
    private int vaping_count_compare_pre;
    private double vaping_duration;
    private double vaping_duration_compare_pre;
    /**
     * The feeling count and its comparison value are both ints.
     */
    private int vaping_feeling_count;
    private int vaping_feeling_count_compare_pre;
    /**
     * Null until set; each node carries its own date_desc, count, duration and xtime_desc.
     */
    private List<VapingDurationTimeNodesBean> vaping_duration_time_nodes;
    /**
     * Uses this class's own VapingTastesBean, not FlavourDistributeBean's type of the same name.
     */
    private List<VapingTastesBean> vaping_tastes;

    public double getAvg_vaping_count_per_day() {
        return avg_vaping_count_per_day;
    }

    public void setAvg_vaping_count_per_day(double avg_vaping_count_per_day) {
        this.avg_vaping_count_per_day = avg_vaping_count_per_day;
    }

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

    public String getMost_vaping_time_desc() {
        return most_vaping_time_desc;
    }

    public void setMost_vaping_time_desc(String most_vaping_time_desc) {
        this.most_vaping_time_desc = most_vaping_time_desc;
    }

    public int getReceived_award_compare_pre() {
        return received_award_compare_pre;
    }

    public void setReceived_award_compare_pre(int received_award_compare_pre) {
        this.received_award_compare_pre = received_award_compare_pre;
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

    public String getSpecial_time_feeling() {
        return special_time_feeling;
    }

    public void setSpecial_time_feeling(String special_time_feeling) {
        this.special_time_feeling = special_time_feeling;
    }

    public int getVaping_count() {
        return vaping_count;
    }

    public void setVaping_count(int vaping_count) {
        this.vaping_count = vaping_count;
    }

    public int getVaping_count_compare_pre() {
        return vaping_count_compare_pre;
    }

    public void setVaping_count_compare_pre(int vaping_count_compare_pre) {
        this.vaping_count_compare_pre = vaping_count_compare_pre;
    }

    public double getVaping_duration() {
        return vaping_duration;
    }

    public void setVaping_duration(double vaping_duration) {
        this.vaping_duration = vaping_duration;
    }

    public double getVaping_duration_compare_pre() {
        return vaping_duration_compare_pre;
    }

    public void setVaping_duration_compare_pre(double vaping_duration_compare_pre) {
        this.vaping_duration_compare_pre = vaping_duration_compare_pre;
    }

    public int getVaping_feeling_count() {
        return vaping_feeling_count;
    }

    public void setVaping_feeling_count(int vaping_feeling_count) {
        this.vaping_feeling_count = vaping_feeling_count;
    }

    public int getVaping_feeling_count_compare_pre() {
        return vaping_feeling_count_compare_pre;
    }

    public void setVaping_feeling_count_compare_pre(int vaping_feeling_count_compare_pre) {
        this.vaping_feeling_count_compare_pre = vaping_feeling_count_compare_pre;
    }

    /**
     * The getters for both lists hand back the stored reference, so edits made by the caller show
     * in this bean.
     */
    public List<VapingDurationTimeNodesBean> getVaping_duration_time_nodes() {
        return vaping_duration_time_nodes;
    }

    /**
     * The setters keep the passed list without copying it, and they accept null.
     */
    public void setVaping_duration_time_nodes(List<VapingDurationTimeNodesBean> vaping_duration_time_nodes) {
        this.vaping_duration_time_nodes = vaping_duration_time_nodes;
    }

    public List<VapingTastesBean> getVaping_tastes() {
        return vaping_tastes;
    }

    public void setVaping_tastes(List<VapingTastesBean> vaping_tastes) {
        this.vaping_tastes = vaping_tastes;
    }

    /**
     * One point of the duration series; count is an int and duration a double, like the outer
     * totals.
     */
    public static class VapingDurationTimeNodesBean {

        private String date_desc;
        private int vaping_count;
        private double vaping_duration;
        /**
         * Stored as an unparsed string, as are all the descriptions here.
         */
        private String xtime_desc;

        public String getDate_desc() {
            return date_desc;
        }

        public void setDate_desc(String date_desc) {
            this.date_desc = date_desc;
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

        public String getXtime_desc() {
            return xtime_desc;
        }

        public void setXtime_desc(String xtime_desc) {
            this.xtime_desc = xtime_desc;
        }
    }

    /**
     * Field for field the same as FlavourDistributeBean.VapingTastesBean, yet a distinct class, so
     * converting between the two means copying each field.
     */
    public static class VapingTastesBean {

        private String taste_background_color;
        private String taste_code;
        private int taste_count;
        private double taste_duration;
        private String taste_icon;
        private String taste_name;
        /**
         * camelCase, unlike the fields beside it; defaults to false until set.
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
