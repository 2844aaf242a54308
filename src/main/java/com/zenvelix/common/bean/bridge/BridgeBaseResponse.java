/*
 * Generic reply envelope with a string status code, a message and an optional payload of the given
 * type; RESP_OK and RESP_ERROR are its two defined codes.
 */
package com.zenvelix.common.bean.bridge;

public class BridgeBaseResponse<Entity> {
    public static final String RESP_OK = "200";
    public static final String RESP_ERROR = "-1";
    public String code;
    public String msg;
    public Entity data;

    /**
     * Leaves data null, for replies that carry only a status.
     */
    public BridgeBaseResponse(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public BridgeBaseResponse(String code, String msg, Entity data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
