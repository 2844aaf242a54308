/*
 * Public-field vaping summary for one period, with totals, report flags and a list of per-time
 * entries.
 */
package com.zenvelix.relxi.data;

import java.util.List;

public class SmokeRecordInfoBean {

    public String favorite_taste;
    public String stat_type;
    public String today_vaping_duration;
    public int vaping_count;
    public boolean has_weekly_report;
    public boolean has_monthly_report;
    public List<TimeNodesBean> time_nodes;


    /**
     * One element of time_nodes: its own count and duration plus text labels for the date and
     * time.
     */
    public static class TimeNodesBean {

        public String date_desc;
        public int vaping_count;
        public String vaping_duration;
        public String xtime_desc;

    }
}
