/*
 * Holds only the verification code for checking the old phone number.
 */
package com.zenvelix.mine.data.entity;

/**
 * 旧手机号验证码校验参数，Gson 转成请求体
 */
public class CheckPhoneCodeParamBean {

    private String code;

    public void setCode(String code) {
        this.code = code;
    }

}
