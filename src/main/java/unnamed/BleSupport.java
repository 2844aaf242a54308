package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;

/**
 * Whether this phone can talk to the device at all.
 */
public class BleSupport {

    /**
     * True when the phone has Bluetooth Low Energy and a Bluetooth adapter.
     */
    public static boolean isBleSupported() {
        return AppCore.getInstance().getApplication().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && BluetoothAdapter.getDefaultAdapter() != null;
    }
}
