/*
 * One selectable target option. id, name and selected can be changed, while type has only a
 * getter.
 */
package com.zenvelix.social.data.entity;

/**
 * 打卡挑战的目标选项；type 决定行的样式。
 */
public class CheckInCardTargetEntity {

    private String id;
    private String name;
    private int type;
    /**
     * False by default; callers set it to mark the chosen option.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
