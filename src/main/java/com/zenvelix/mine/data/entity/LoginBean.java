/*
 * Holds the login or registration result. The token and the user record are nested inside
 * userInfo, so callers go through getUserInfo() first, and then getUser() for the user record.
 */
package com.zenvelix.mine.data.entity;

/**
 * 登录 / 注册结果
 */
public class LoginBean {

    /**
     * This can be null, in which case both the token and the user record are out of reach.
     */
    private UserInfoBean userInfo;
    /**
     * This is a String here, whereas the one-key login result holds black_id as an int.
     */
    private String blackId;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getBlackId() {
        return blackId;
    }

    /**
     * 登录凭证和用户
     */
    public static class UserInfoBean {
        /**
         * This is the credential returned with the login. It is kept only as a String and never
         * checked here.
         */
        private String token;
        private UserBean user;
        private String mac_address;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public String getMac_address() {
            return mac_address;
        }

    }

    /**
     * 登录用户
     */
    public static class UserBean {
        private int id;
        private String phone;
        private String nickName;
        private String headImg;
        /**
         * This is a long. An unset value reads as 0.
         */
        private long createTime;
        private int integral;
        private int level;
        /**
         * This is false when unset.
         */
        private boolean firstLogin;
        /**
         * VerifyReturnBean treats 1 as certified. An unset value reads as 0.
         */
        private int authenticationStatus;

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getIntegral() {
            return integral;
        }

        public int getLevel() {
            return level;
        }

        public boolean isFirstLogin() {
            return firstLogin;
        }

        public int getAuthenticationStatus() {
            return authenticationStatus;
        }

    }

}
