/*
 * Holds an auth token with its auth state and tip text. isAuth derives a boolean from auth_state,
 * comparing it against the two constants.
 */
package com.zenvelix.mine.data.entity;

public class FaceTokenBean {
    private String auth_token;
    private String state_tip;
    public static final int AUTH_NO = 0;//未认证
    public static final int AUTH_HAS = 1;//已认证
    private int auth_state;

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    /**
     * Second setter for auth_token, so calling either setAuth_token or this method writes the same
     * field.
     */
    public void setBiz_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public int getAuth_state() {
        return auth_state;
    }

    public void setAuth_state(int auth_state) {
        this.auth_state = auth_state;
    }

    public String getState_tip() {
        return state_tip;
    }

    public void setState_tip(String state_tip) {
        this.state_tip = state_tip;
    }

    /**
     * True only when auth_state equals AUTH_NO (0); with auth_state 1 (AUTH_HAS) this returns
     * false.
     */
    public boolean isAuth() {
        return auth_state == AUTH_NO;
    }
}
