/*
 * Static helpers over the default BluetoothAdapter. A missing adapter counts as unsupported and
 * disabled, and enabling is skipped without one. Scan results are matched to the target device by
 * advertised name.
 */
package unnamed;

import com.polidea.rxandroidble2.scan.ScanResult;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

public class BluetoothUtils {

    /**
     * 设备是否支持蓝牙
     *
     * @return 是否蓝牙
     */
    public static boolean isBluetoothSupported() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    /**
     * 设备蓝牙是否开启
     *
     * @return 是否开启
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            return adapter.isEnabled();
        }
        return false;
    }

    /**
     * 开启蓝牙
     */
    public static void enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            // enable only starts the switch and its result is ignored, so isBluetoothEnabled can
            // still return false right after this call.
            adapter.enable();
        }
    }

    /**
     * 根据设备名判断是否为目标设备
     */
    public static boolean isRelxDevice(ScanResult device) {
        // Scan results without a device or MAC address are rejected first. The name must equal one
        // of the two strings exactly, and a null name returns false.
        if (device == null || device.getBleDevice() == null || TextUtils.isEmpty(device.getBleDevice().getMacAddress())) {
            return false;
        }

        String name = device.getBleDevice().getName();
        return "RELX BT".equals(name) || "Nordic".equals(name);
    }
}
