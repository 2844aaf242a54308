/*
 * Contract for upgraders: set a connection and callback, request the version, start with a
 * firmware file, then release.
 */
package unnamed;

import com.polidea.rxandroidble2.RxBleConnection;

import java.io.File;

public interface OtaUpgrader {
    void setConnection(RxBleConnection client);

    void setCallback(OtaCallback callback);

    int getType();

    void requestVersion();

    void startUpgrade(File file);

    void release();
}
