/*
 * Plain holder for user phone, id, token, level, icon and nickname, all strings.
 */
package com.zenvelix.common.bean.bridge;

public class BridgeUserEntity {
    public String phone;
    public String userId;
    public String token;
    public String level;
    public String userIcon;
    public String nickName;

}
