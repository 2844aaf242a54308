package com.cynolio.relx.relx.bean;

/**
 * One task of the task center. route is the link that tapping the task opens.
 */
public class NewDailyTaskBean {
    private String name;
    private String icon;
    private String relx_coin;
    private boolean complete;
    private String route;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRelx_coin() {
        return relx_coin;
    }

    public void setRelx_coin(String relx_coin) {
        this.relx_coin = relx_coin;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }
}
