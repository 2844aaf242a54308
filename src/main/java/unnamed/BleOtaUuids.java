/*
 * Fixed GATT UUIDs for an OTA service, its data and control characteristics, and the standard
 * client characteristic configuration descriptor.
 */
package unnamed;

import java.util.UUID;

public class BleOtaUuids {
    public static final UUID OTA_SERVICE_UUID = UUID.fromString("0000fd00-0000-1000-8000-00805f9b34fb");

    public static final UUID OTA_DATA_UUID = UUID.fromString("0000fd01-0000-1000-8000-00805f9b34fb");

    public static final UUID OTA_CONTROL_UUID = UUID.fromString("0000fd02-0000-1000-8000-00805f9b34fb");

    public static final UUID CLIENT_CONFIG_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

}
