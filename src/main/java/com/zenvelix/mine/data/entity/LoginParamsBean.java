/*
 * Collects the fields of a login request through setters only. Fields that are never set stay
 * null, which lets one class cover the password, code and WeChat login paths.
 */
package com.zenvelix.mine.data.entity;

/**
 * 登录请求参数，Gson 转成请求体
 */
public class LoginParamsBean {

    private String phone;
    private String password;
    private String code;
    /**
     * This is free text; no allowed values are checked here.
     */
    private String type;
    private String deviceType;
    private String deviceNum;
    /**
     * Only a login that uses a WeChat authorization code sets this field.
     */
    private String wxAuthCode;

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

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setWxAuthCode(String wxAuthCode) {
        this.wxAuthCode = wxAuthCode;
    }

}
