/*
 * Reply envelope whose payload is a BridgeShareEntity; only the full constructor exists.
 */
package com.zenvelix.common.bean.bridge;

public class BridgeShareResponse extends BridgeBaseResponse<BridgeShareEntity> {
    public BridgeShareResponse(String code, String msg, BridgeShareEntity data) {
        super(code, msg, data);
    }
}
