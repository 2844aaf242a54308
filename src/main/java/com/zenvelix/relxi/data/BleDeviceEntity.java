/*
 * Holds one scanned BLE device and turns its MAC address and signal strength into a display name
 * and a signal icon.
 */
package com.zenvelix.relxi.data;

import android.text.TextUtils;

import com.zenvelix.relxi.R;

public class BleDeviceEntity {

    public String name;
    public String macAddress;
    public int rssi;

    public BleDeviceEntity(String name, String macAddress, int rssi) {
        this.name = name;
        this.macAddress = macAddress;
        this.rssi = rssi;
    }

    public String getShowName() {
        if (TextUtils.isEmpty(macAddress) || macAddress.length() < 5) {
            return "";
        }

        // For example, "AB:CD:12:34:56:78" keeps "AB:CD", drops the colon and gives the prefix
        // plus "ABCD".
        return "RELX-" + macAddress.substring(0, 5).replace(":", "");
    }

    public int getRssoDrawable() {
        // Bounds are strict: rssi -70 fails > -70 but passes > -85, giving signal_02; -100 and
        // below get the spinner.
        if (rssi > -50) {
            return R.mipmap.relxi_signal_04;
        } else if (rssi > -70) {
            return R.mipmap.relxi_signal_03;
        } else if (rssi > -85) {
            return R.mipmap.relxi_signal_02;
        } else if (rssi > -100) {
            return R.mipmap.relxi_signal_01;
        } else {
            return R.mipmap.relxi_spinner;
        }
    }


}
