/*
 * Collects the reset-password request through setters. Any field that is never set stays null.
 */
package com.zenvelix.mine.data.entity;

/**
 * 重置密码请求参数，Gson 转成请求体
 */
public class ResetPwdParams {

    private String phone;
    private String password;
    private String code;
    /**
     * This is free text; no allowed values are checked here.
     */
    private String type;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

}
