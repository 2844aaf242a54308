/*
 * Holds one row of the personal-page function list for a sectioned multi-type adapter. The
 * constructor marks a row as either a group header or an item, and the setters then fill in that
 * item's kind, name, icons, tip and target.
 */
package com.zenvelix.mine.data.entity;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

/**
 * 个人页功能入口：分组头或功能项（type 0 我的内容，1 年龄认证，2 联系客服，3 应用设置）
 */
public class FunctionEntity extends SectionMultiEntity<Object> {

    /**
     * isHeader and header go to SectionMultiEntity, which tells header rows apart from item rows.
     */
    public FunctionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * The adapter reads this through getItemType to choose a row layout, so it must match a layout
     * type registered with the adapter.
     */
    private int itemType;
    /**
     * This is separate from itemType. Its value from 0 to 3 selects which function the row is.
     */
    private int type;
    private String functionName;
    private String groupName;
    private String icon;
    private int defaultIcon;
    private String secondTips;
    /**
     * This is stored as plain text and is not checked here.
     */
    private String target;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public String getSecondTips() {
        return secondTips;
    }

    public void setSecondTips(String secondTips) {
        this.secondTips = secondTips;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

}
