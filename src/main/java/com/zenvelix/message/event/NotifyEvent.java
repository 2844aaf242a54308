/*
 * Carries an unread count for the notice tab, together with a flag that asks for the list to
 * reload.
 */
package com.zenvelix.message.event;

/**
 * 未读数量事件：count 为未读数，refresh 为 true 时列表重新加载
 */
public class NotifyEvent {
    /**
     * These fields are public as well as having getters, so a receiver can change them after the
     * event is posted.
     */
    public int count;
    public boolean refresh;

    public NotifyEvent(int count, boolean refresh) {
        this.count = count;
        this.refresh = refresh;
    }

    public int getCount() {
        return count;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
