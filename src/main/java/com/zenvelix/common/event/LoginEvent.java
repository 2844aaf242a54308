/*
 * Event whose mType is meant to hold LOGIN or LOGOUT; the constructor accepts any int.
 */
package com.zenvelix.common.event;

public class LoginEvent {
    public static final int LOGIN = 0x0001;
    public static final int LOGOUT = 0x0010;
    public int mType;

    public LoginEvent(int type) {
        mType = type;
    }
}
