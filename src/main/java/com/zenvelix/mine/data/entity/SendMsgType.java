/*
 * Int codes for the purpose of a sent message; no constant here takes 6 or 7.
 */
package com.zenvelix.mine.data.entity;

public interface SendMsgType {

    //注册
    public static final int TYPE_REGISTER = 1;
    //登录
    public static final int TYPE_LOGIN = 2;
    //微信绑定
    public static final int TYPE_WXBIND = 3;
    //重置密码
    public static final int TYPE_RESTPWD = 4;
    //修改个人信息
    public static final int TYPE_UPDATEINFO = 5;

    /**
     * Value 8 sits apart from the 1 to 5 run above it.
     */
    public static final int TYPE_LOGOFF = 8;


}
