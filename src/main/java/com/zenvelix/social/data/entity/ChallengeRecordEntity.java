/*
 * One list row whose itemType chooses the layout. Month, state and route have getters only, while
 * content, button text and the selected flag can be changed after the row is built.
 */
package com.zenvelix.social.data.entity;

/**
 * 挑战获奖记录的一行；itemType 0 标题、1 记录、2 规则文字。
 */
public class ChallengeRecordEntity {

    private int itemType;
    private String month;
    /**
     * Left at 0 when never set, since it is a primitive int.
     */
    private int state;
    private String route;
    private String content;
    private String btnString;
    /**
     * Defaults to false and holds the row's current selection.
     */
    private boolean selected;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getMonth() {
        return month;
    }

    public int getState() {
        return state;
    }

    public String getRoute() {
        return route;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBtnString() {
        return btnString;
    }

    public void setBtnString(String btnString) {
        this.btnString = btnString;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
