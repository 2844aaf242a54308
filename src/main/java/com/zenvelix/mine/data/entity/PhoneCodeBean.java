/*
 * Holds only the token returned after a code check or a face check.
 */
package com.zenvelix.mine.data.entity;

/**
 * 验证码校验 / 人脸凭证结果
 */
public class PhoneCodeBean {

    private String token;

    public String getToken() {
        return token;
    }

}
