/*
 * Holds the one-key login result. Unlike LoginBean, the token sits at the top level and the user
 * record uses snake-case field names.
 */
package com.zenvelix.mine.data.entity;

/**
 * 一键登录结果
 */
public class OneKeyLoginEntity {

    /**
     * This is the login credential, stored only as a String.
     */
    private String token;
    private UserInfoBean user_info;
    private String mac_address;
    /**
     * This is an int, whereas LoginBean holds blackId as a String, so code that handles both
     * results must convert one of them.
     */
    private int black_id;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public String getMac_address() {
        return mac_address;
    }

    public int getBlack_id() {
        return black_id;
    }

    /**
     * 登录用户
     */
    public static class UserInfoBean {
        /**
         * This mirrors LoginBean.UserBean but has no integral or level fields.
         */
        private int id;
        private String phone;
        private String nick_name;
        private String head_img;
        private long create_time;
        private boolean first_login;
        private int authentication_status;

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public long getCreate_time() {
            return create_time;
        }

        public boolean isFirst_login() {
            return first_login;
        }

        public int getAuthentication_status() {
            return authentication_status;
        }

    }

}
