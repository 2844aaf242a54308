package unnamed;

/**
 * Told by BleConnectionManager when the app comes to the foreground (onConnected) and when it
 * goes to the background (onDisconnected).
 */
public interface BleStateListener {
    void onConnected();

    void onDisconnected();
}
