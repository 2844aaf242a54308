/*
 * Reply envelope whose payload gives the package name, version code and name, a debug flag and a
 * notification type.
 */
package com.zenvelix.common.bean.bridge;

public class BridgeVersionResponse extends BridgeBaseResponse<BridgeVersionResponse.Entity> {
    public BridgeVersionResponse(String code, String msg, Entity data) {
        super(code, msg, data);
    }

    public static class Entity {
        public String packageName;
        public String versionCode;
        public String versionName;
        public boolean isDebug;
        public String notificationType;

        /**
         * Argument order differs from field order: version code and name come first, then package
         * name, so a positional mix-up still compiles.
         */
        public Entity(String versionCode, String versionName, String packageName, boolean isDebug, String notificationType) {
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.packageName = packageName;
            this.isDebug = isDebug;
            this.notificationType = notificationType;
        }
    }
}
