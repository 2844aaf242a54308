/*
 * Callbacks that BleSmokeManager posts on the Android main thread when device status, event and
 * mode frames arrive.
 */
package unnamed;

public interface SmokeDataListener {

    void onSmokeStarted();

    void onPowerChanged(int status);

    void onModeChanged(String currentTemp, String currentColor);

    void onSmokeStopped();


    void onSwitchChanged(int status);


    void onReset();
}
