/*
 * Event carrying one boolean state, posted and received through AppEventManager's derail methods.
 */
package com.zenvelix.common.event;

/**
 * 偏离事件
 */
public class DerailEvent {

    public boolean state;

    public DerailEvent(boolean state) {
        this.state = state;
    }
}
