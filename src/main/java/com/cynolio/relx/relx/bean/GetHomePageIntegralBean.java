package com.cynolio.relx.relx.bean;

public class GetHomePageIntegralBean {
    private int experience;
    private int integral;
    private int level;
    private int maxExperience;
    private int totalExperience;
    private int userTodayExperience;

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMaxExperience() {
        return maxExperience;
    }

    public void setMaxExperience(int maxExperience) {
        this.maxExperience = maxExperience;
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    public void setTotalExperience(int totalExperience) {
        this.totalExperience = totalExperience;
    }

    public int getUserTodayExperience() {
        return userTodayExperience;
    }

    public void setUserTodayExperience(int userTodayExperience) {
        this.userTodayExperience = userTodayExperience;
    }
}
