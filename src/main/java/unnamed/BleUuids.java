package unnamed;

import java.util.UUID;

public class BleUuids {

    public static final UUID SERVICE_UUID_1 = UUID.fromString("");
    public static final UUID SERVICE_UUID_2 = UUID.fromString("");
    public static final UUID SERVICE_UUID_3 = UUID.fromString("");
    public static final UUID SERVICE_UUID_4 = UUID.fromString("");
    public static final UUID SERVICE_UUID_5 = UUID.fromString("");
}
