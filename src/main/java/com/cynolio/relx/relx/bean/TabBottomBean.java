/*
 * Describes one entry of a bottom tab bar as read from JSON: its name, remote icon and animation
 * addresses, route and local fallback icons. An entry can nest child tabs of the same type. The
 * SerializedName annotations bind the JSON keys name, icon, children, image_url, json_image and
 * routing_address to fields with other names. Gson matches the unannotated fields by their own
 * names, or leaves them at their defaults. clone returns a shallow copy whose flat fields can be
 * changed without touching the source entry.
 */
package com.cynolio.relx.relx.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.blankj.utilcode.util.LogUtils;

public class TabBottomBean implements Cloneable {

    /**
     * 标签名称
     */
    @SerializedName("name")
    private String tabName;
    @SerializedName("icon")
    private String unSelectedIcon; // 未选中状态的icon地址
    private int defaultUnSelectedIcon; // 本地默认未选中状态的icon
    private int iconType; //图标类型
    private boolean hasRedPoint;
    private boolean hasSelected; // 是否被选中
    @SerializedName("children")
    private List<TabBottomBean> children;  // 解析子Tab


    private int defaultSelectedIcon; // 本地默认选中时的icon图标
    @SerializedName("image_url")
    private String selectedIcon; // 选中状态的icon地址
    /**
     * 选中状态的动画地址
     */
    @SerializedName("json_image")
    private String selectedTabAnim;
    /**
     * 跳转路由
     */
    @SerializedName("routing_address")
    private String routeIndex;
    private String simplifyIndex;

    /**
     * Empty no-arg constructor; Gson can create instances through it, and clone falls back to it.
     */
    public TabBottomBean() {
    }

    public String getSimplifyIndex() {
        return simplifyIndex;
    }

    public void setSimplifyIndex(String simplifyIndex) {
        this.simplifyIndex = simplifyIndex;
    }

    public int getDefaultUnSelectedIcon() {
        return defaultUnSelectedIcon;
    }

    public void setDefaultUnSelectedIcon(int defaultUnSelectedIcon) {
        this.defaultUnSelectedIcon = defaultUnSelectedIcon;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public String getRouteIndex() {
        return routeIndex;
    }

    public void setRouteIndex(String routeIndex) {
        this.routeIndex = routeIndex;
    }

    public String getSelectedTabAnim() {
        return selectedTabAnim;
    }

    public void setSelectedTabAnim(String selectedTabAnim) {
        this.selectedTabAnim = selectedTabAnim;
    }

    public String getUnSelectedIcon() {
        return unSelectedIcon;
    }

    public void setUnSelectedIcon(String unSelectedIcon) {
        this.unSelectedIcon = unSelectedIcon;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public boolean isHasRedPoint() {
        return hasRedPoint;
    }

    public void setHasRedPoint(boolean hasRedPoint) {
        this.hasRedPoint = hasRedPoint;
    }

    public List<TabBottomBean> getChildren() {
        return children;
    }

    public void setChildren(List<TabBottomBean> children) {
        this.children = children;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public int getDefaultSelectedIcon() {
        return defaultSelectedIcon;
    }

    public void setDefaultSelectedIcon(int defaultSelectedIcon) {
        this.defaultSelectedIcon = defaultSelectedIcon;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this only when the class does not implement Cloneable, and this
            // one does. If it is ever thrown, the error is logged and a blank instance with
            // default fields is returned instead of a copy.
            LogUtils.e(new Object[]{"克隆异常", e.toString()});
        }
        return new TabBottomBean();
    }
}
