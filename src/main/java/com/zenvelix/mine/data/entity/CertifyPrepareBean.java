/*
 * Mutable holder for a certification-preparation result. confidence and level are kept as strings,
 * while authenticationStatus and auth_state are separate ints that default to 0 when unset. No
 * method links one field to another, so callers must read and interpret each status code
 * themselves.
 */
package com.zenvelix.mine.data.entity;

public class CertifyPrepareBean {
    private String confidence;
    private String level;
    private String authenticationImg;
    /**
     * Independent of auth_state: setting one never changes the other, so both can hold different
     * values at once.
     */
    private int authenticationStatus;
    private int auth_state;
    private String state_tip;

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

    public String getAuthenticationImg() {
        return authenticationImg;
    }

    public void setAuthenticationImg(String authenticationImg) {
        this.authenticationImg = authenticationImg;
    }

    public int getAuthenticationStatus() {
        return authenticationStatus;
    }

    public void setAuthenticationStatus(int authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    public String getConfidence() {
        return confidence;
    }

    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

}
