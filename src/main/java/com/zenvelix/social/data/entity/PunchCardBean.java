/*
 * Carries the user's check-in state: streak length, make-up chances left, today's status, reward
 * text and coins, notification and guide-task fields, and the per-day prize list. The prize list
 * is private and reached through its getter and setter, while the other instance fields are
 * public.
 */
package com.zenvelix.social.data.entity;

import java.io.Serializable;
import java.util.List;

public class PunchCardBean implements Serializable {
    /**
     * Fixes the serialization id so serialized copies stay compatible while the fields are
     * unchanged.
     */
    private static final long serialVersionUID = -6954779209868852259L;
    /**
     * 连续打卡天数
     */
    public int continuation_days;

    /**
     * 剩余补卡次数
     */
    public int remaining_days;

    /**
     * 是否打卡
     */
    public boolean state;

    public String content;
    public String img_url;
    public int coins;

    /**
     * 是否开启push通知
     */
    public boolean remind;
    public String button_url;
    public String button_text;
    /**
     * 打卡是否中断
     */
    public boolean interrupt;

    /**
     * 补卡卡片是否激活
     */
    public boolean remedy_card;

    /**
     * Holds one PrizeConfigEntity per streak day; null until it is set.
     */
    private List<PrizeConfigEntity> prize_config_response_list;


    /**
     * 是否需要push回调
     */
    public boolean push_call_back;

    /**
     * 是否完成了引导任务
     */
    public boolean guide_task_state;
    public String guide_task_route;


    public List<PrizeConfigEntity> getPrize_config_response_list() {
        return prize_config_response_list;
    }

    public void setPrize_config_response_list(List<PrizeConfigEntity> prize_config_response_list) {
        this.prize_config_response_list = prize_config_response_list;
    }
}
