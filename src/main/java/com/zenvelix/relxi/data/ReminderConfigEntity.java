/*
 * Eleven public String fields, none parsed here: six count phases, three duration phases and two
 * remind values, any of which may be null, so callers convert and check them themselves.
 */
package com.zenvelix.relxi.data;

public class ReminderConfigEntity {
    public String vaping_count_phase1;
    public String vaping_count_phase2;
    public String vaping_count_phase3;
    public String vaping_count_phase4;
    public String vaping_count_phase5;
    public String vaping_count_phase6;
    public String vaping_count_remind;
    public String vaping_duration_phase1;
    public String vaping_duration_phase2;
    public String vaping_duration_phase3;
    public String vaping_new_taste_remind;
}
