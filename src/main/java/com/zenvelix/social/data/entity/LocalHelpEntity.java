/*
 * Read-only pair of flags, open and click; both are false unless filled.
 */
package com.zenvelix.social.data.entity;

/**
 * 本地帮助入口的状态。
 */
public class LocalHelpEntity {

    private boolean open;
    private boolean click;

    public boolean isOpen() {
        return open;
    }

    public boolean isClick() {
        return click;
    }
}
