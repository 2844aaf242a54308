/*
 * Holds the age-verification settings as plain fields with getters and setters. The only logic is
 * isSwitchOn, which turns the int switch into a boolean. It implements Serializable, so an
 * instance can go through Java serialization whole.
 */
package com.zenvelix.mine.data.entity;

import java.io.Serializable;

public class AgeVerificationConfigVo implements Serializable {

    public static final int SWITCH_ON = 1;//开关开启
    public static final int SWITCH_OFF = 0;//开关关闭

    private String verification_after;//一键认证后置标语
    /**
     * isSwitchOn treats only 1 as on, so an unset value (0) or any other number such as 2 counts
     * as off.
     */
    private int verification_switch;//一键认证开关, 1开启, 0关闭
    private String scene_before;//首次认证前置场景
    private String verification1; //一键认证条件1
    private String verification2; //一键认证条件2
    private String scene_default;//常规场景
    private int coin;

    public String getVerification_after() {
        return verification_after;
    }

    public void setVerification_after(String verification_after) {
        this.verification_after = verification_after;
    }

    public int getVerification_switch() {
        return verification_switch;
    }

    public void setVerification_switch(int verification_switch) {
        this.verification_switch = verification_switch;
    }

    public String getScene_before() {
        return scene_before;
    }

    public void setScene_before(String scene_before) {
        this.scene_before = scene_before;
    }

    public String getVerification1() {
        return verification1;
    }

    public void setVerification1(String verification1) {
        this.verification1 = verification1;
    }

    public String getVerification2() {
        return verification2;
    }

    public void setVerification2(String verification2) {
        this.verification2 = verification2;
    }

    public String getScene_default() {
        return scene_default;
    }

    public void setScene_default(String scene_default) {
        this.scene_default = scene_default;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    /**
     * Compares against SWITCH_ON, so the result is true only for 1; for example,
     * verification_switch = 0 returns false, and so does -1.
     */
    public boolean isSwitchOn() {
        return verification_switch == SWITCH_ON;
    }
}
