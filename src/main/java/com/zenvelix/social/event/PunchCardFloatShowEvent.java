/*
 * Carries whether the floating punch-card icon should be shown.
 */
package com.zenvelix.social.event;

public class PunchCardFloatShowEvent {
    public boolean showIcon;

    public PunchCardFloatShowEvent(boolean showIcon) {
        this.showIcon = showIcon;
    }
}
