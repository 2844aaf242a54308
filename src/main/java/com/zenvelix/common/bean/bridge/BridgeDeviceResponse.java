/*
 * Reply envelope whose payload describes the device: a type, SDK version name and code, imei,
 * manufacturer, model and screen width and height.
 */
package com.zenvelix.common.bean.bridge;

public class BridgeDeviceResponse extends BridgeBaseResponse<BridgeDeviceResponse.Entity> {
    public BridgeDeviceResponse(String code, String msg, Entity data) {
        super(code, msg, data);
    }

    /**
     * Numeric values such as the SDK version code and screen sizes are held as strings and must be
     * parsed before any arithmetic.
     */
    public static class Entity {

        public String type;
        public String sdkVersionName, sdkVersionCode;
        public String imei;
        public String manufacturer;
        public String model;
        public String screenWidth, screenHeight;

        /**
         * All eight arguments are positional strings, so swapping two of them, such as width and
         * height, still compiles.
         */
        public Entity(String type, String sdkVersionName, String sdkVersionCode, String imei, String manufacturer, String model, String screenWidth, String screenHeight) {
            this.type = type;
            this.sdkVersionName = sdkVersionName;
            this.sdkVersionCode = sdkVersionCode;
            this.imei = imei;
            this.manufacturer = manufacturer;
            this.model = model;
            this.screenWidth = screenWidth;
            this.screenHeight = screenHeight;
        }
    }
}
