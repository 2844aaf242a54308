/*
 * Title bar settings whose defaults are: visible, white bar, dark grey title, back button shown,
 * share button hidden, not dark.
 */
package com.zenvelix.common.bean.bridge;

public class BridgeSetTitleBarEntity {
    //是否显示
    public boolean isVisible = true;

    //导航栏背景色
    public String barColor = "#ffffff";

    //导航栏标题色
    public String titleTextColor = "#333333";

    public boolean isShowShare = false;

    //是否显示返回按钮
    public boolean isShowBack = true;

    public boolean isDark = false;
}
