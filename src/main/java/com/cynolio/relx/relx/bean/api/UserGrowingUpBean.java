/*
 * Holds a user's level, experience figures, head image and task list as typed by UserGrowingUpApi.
 * It is plain state with a getter and setter per field and no logic tying the numbers together.
 */
package com.cynolio.relx.relx.bean.api;

import com.cynolio.relx.relx.bean.GrowingUpTaskBean;

import java.util.List;

public class UserGrowingUpBean {

    /**
     * Every int field here defaults to 0 when never set, so a level or rate of 0 cannot be told
     * apart from a missing value.
     */
    private int level;
    private int current_exp;
    private String head_img;
    private int next_level_exp;
    /**
     * The rate fields are ints, so a rate here can hold only whole numbers, never a fraction.
     */
    private int next_level_over_rate;
    private int current_level_exp_rate;
    private int next_level_total_exp;
    /**
     * Null unless set, so callers should check it before iterating the task list.
     */
    private List<GrowingUpTaskBean> tasks;

    public int getCurrent_level_exp_rate() {
        return current_level_exp_rate;
    }

    public void setCurrent_level_exp_rate(int current_level_exp_rate) {
        this.current_level_exp_rate = current_level_exp_rate;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public List<GrowingUpTaskBean> getTasks() {
        return tasks;
    }

    public void setTasks(List<GrowingUpTaskBean> tasks) {
        this.tasks = tasks;
    }

    public int getCurrent_exp() {
        return current_exp;
    }

    public void setCurrent_exp(int current_exp) {
        this.current_exp = current_exp;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getNext_level_exp() {
        return next_level_exp;
    }

    public void setNext_level_exp(int next_level_exp) {
        this.next_level_exp = next_level_exp;
    }

    public int getNext_level_over_rate() {
        return next_level_over_rate;
    }

    public void setNext_level_over_rate(int next_level_over_rate) {
        this.next_level_over_rate = next_level_over_rate;
    }

    public int getNext_level_total_exp() {
        return next_level_total_exp;
    }

    public void setNext_level_total_exp(int next_level_total_exp) {
        this.next_level_total_exp = next_level_total_exp;
    }
}
