/*
 * Carries the new phone number, its code, and a token. The token is set separately from the
 * earlier check step.
 */
package com.zenvelix.mine.data.entity;

/**
 * 更换手机号请求参数，Gson 转成请求体
 */
public class ConfirmChangePhoneParamBean {

    private String phone;
    private String code;
    /**
     * Any field left unset stays null.
     */
    private String token;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
