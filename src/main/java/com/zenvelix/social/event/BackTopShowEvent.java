/*
 * Carries whether the back-to-top button should be shown.
 */
package com.zenvelix.social.event;

/**
 * 回到顶部按钮。
 */
public class BackTopShowEvent {
    public boolean showIcon;

    public BackTopShowEvent(boolean showIcon) {
        this.showIcon = showIcon;
    }
}
