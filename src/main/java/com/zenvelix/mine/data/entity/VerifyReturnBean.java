/*
 * Holds the age-certification result: a status code and an image address.
 */
package com.zenvelix.mine.data.entity;

/**
 * 年龄认证结果：authenticationStatus 为 1 表示已认证
 */
public class VerifyReturnBean {

    /**
     * An unset value reads as 0, which is not the certified value 1.
     */
    private int authenticationStatus;
    private String authenticationImg;

    public int getAuthenticationStatus() {
        return authenticationStatus;
    }

    public String getAuthenticationImg() {
        return authenticationImg;
    }

}
