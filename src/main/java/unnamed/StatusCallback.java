/*
 * Single callback reporting a boolean status together with an int value.
 */
package unnamed;

public interface StatusCallback {
    void onResult(boolean status, int message);
}
