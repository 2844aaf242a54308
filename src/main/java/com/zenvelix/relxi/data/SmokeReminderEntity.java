/*
 * Holds the state of the puff reminder: which count level and seconds level have fired, the
 * running puff total, when it was last synced and the current taste code.
 */
package com.zenvelix.relxi.data;

/**
 * 抽吸提醒配置
 */
public class SmokeReminderEntity {

    /**
     * Count levels run from 1 to 6; smokeNumTriggerLevel starts at 0, below every one of them.
     */
    public static final int SMOKE_NUM_LEVEL1 = 1;
    public static final int SMOKE_NUM_LEVEL2 = 2;
    public static final int SMOKE_NUM_LEVEL3 = 3;
    public static final int SMOKE_NUM_LEVEL4 = 4;
    public static final int SMOKE_NUM_LEVEL5 = 5;
    public static final int SMOKE_NUM_LEVEL6 = 6;


    /**
     * Seconds levels run from 1 to 3; smokeSecTriggerLevel also starts at 0, outside this range.
     */
    public static final int SMOKE_SEC_LEVEL1 = 1;
    public static final int SMOKE_SEC_LEVEL2 = 2;
    public static final int SMOKE_SEC_LEVEL3 = 3;


    /**
     * 抽吸记次是否触发了提醒
     */
    public boolean smokeNumLimitTrigger = false;
    public int smokeSecTriggerLevel = 0;
    public int smokeNumTriggerLevel = 0;
    /**
     * 抽吸总次数
     */
    public int smokeNum;
    /**
     * 同步记次时间
     */
    public long updateTime;
    /**
     * 口味码
     */
    public String currentTaste;

}
