package unnamed;

import java.io.File;

/**
 * Set the connection and callback before startUpgrade; release ends the session.
 */
public interface OtaUpgrader {
    void setConnection(BleClient2 client);

    void setCallback(OtaCallback callback);

    int getType();

    void requestVersion();

    void startUpgrade(File file);

    void release();
}
