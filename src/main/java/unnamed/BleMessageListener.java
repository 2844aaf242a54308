package unnamed;

/**
 * Receives the reminder text SmokeNotifier works out from new smoke records.
 */
public interface BleMessageListener {
    void onMessage(String msg);
}
