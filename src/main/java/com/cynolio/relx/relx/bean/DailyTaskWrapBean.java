/*
 * Groups three lists of NewDailyTaskBean that Gson fills from the activity_tasks, daily_tasks and
 * newbie_tasks keys, plus a banner list bound by its field name. Accessors hand back the stored
 * lists as they are.
 */
package com.cynolio.relx.relx.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyTaskWrapBean {

    @SerializedName("activity_tasks")
    private List<NewDailyTaskBean> activityTask;
    @SerializedName("daily_tasks")
    private List<NewDailyTaskBean> dailyTask;
    /**
     * The JSON key newbie_tasks fills newTask; if the key and the annotation drift apart, this
     * list stays null.
     */
    @SerializedName("newbie_tasks")
    private List<NewDailyTaskBean> newTask;
    private List<DailyTaskBannerBean> banners;

    public List<DailyTaskBannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<DailyTaskBannerBean> banners) {
        this.banners = banners;
    }

    public List<NewDailyTaskBean> getActivityTask() {
        return activityTask;
    }

    public void setActivityTask(List<NewDailyTaskBean> activityTask) {
        this.activityTask = activityTask;
    }

    public List<NewDailyTaskBean> getDailyTask() {
        return dailyTask;
    }

    public void setDailyTask(List<NewDailyTaskBean> dailyTask) {
        this.dailyTask = dailyTask;
    }

    public List<NewDailyTaskBean> getNewTask() {
        return newTask;
    }

    public void setNewTask(List<NewDailyTaskBean> newTask) {
        this.newTask = newTask;
    }
}
