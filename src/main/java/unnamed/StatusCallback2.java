/*
 * Callback for device status: one method receives a typed data map, the other a status code with
 * its message.
 */
package unnamed;

import java.util.HashMap;

public interface StatusCallback2 {
    void onStatusData(String deviceId, int type, HashMap<String, Object> data);

    void onStatus(String deviceId, int status,String statusMsg);
}
