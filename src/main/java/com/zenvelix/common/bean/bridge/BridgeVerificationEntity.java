/*
 * Holds the scene, session_id, sig and token strings as public fields.
 */
package com.zenvelix.common.bean.bridge;

public class BridgeVerificationEntity {

        public String scene;
        public String session_id;
        public String sig;
        public String token;

}
