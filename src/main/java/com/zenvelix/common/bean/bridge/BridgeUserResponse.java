/*
 * Reply envelope with a BridgeUserEntity payload, built through the full constructor only.
 */
package com.zenvelix.common.bean.bridge;

public class BridgeUserResponse extends BridgeBaseResponse<BridgeUserEntity> {
    public BridgeUserResponse(String code, String msg, BridgeUserEntity data) {
        super(code, msg, data);
    }
}
