/*
 * Pairs a notifyStr string with a boolean isNotify flag, both public and set by the constructor.
 */
package com.zenvelix.relxi.data;

public class NotifyEntity {
    public String notifyStr;
    public boolean isNotify;

    public NotifyEntity(String notifyStr, boolean isNotify) {
        this.notifyStr = notifyStr;
        this.isNotify = isNotify;
    }
}
