/*
 * Five fixed UUIDs built on the standard Bluetooth base UUID; they differ only in the 16-bit part,
 * which runs from ff00 to ff04.
 */
package unnamed;

import java.util.UUID;

public class BleUuids {

    public static final UUID SERVICE_UUID_1 = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    public static final UUID SERVICE_UUID_2 = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID SERVICE_UUID_3 = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    public static final UUID SERVICE_UUID_4 = UUID.fromString("0000ff03-0000-1000-8000-00805f9b34fb");
    public static final UUID SERVICE_UUID_5 = UUID.fromString("0000ff04-0000-1000-8000-00805f9b34fb");
}
