package com.zenvelix.relxi.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import unnamed.BleOtaUpgrader;
import unnamed.BleUuids;

/**
 * Stand-in for the RELX BT device (a host these machines lack), on Robolectric's Bluetooth shadows and under the
 * real RxAndroidBle. It advertises as "RELX BT", accepts a GATT connection, offers service BleUuids.SERVICE_UUID_1
 * (write characteristic SERVICE_UUID_3, notify characteristics SERVICE_UUID_4/5) and, if asked, the type-1 firmware
 * service of BleOtaUpgrader, and answers the app's frames as BleCommandBuilder/BleSmokeManager read them:
 * app to device {@code AA cmd len data.. sum(cmd,len,data)&0xFF}; device to app {@code AA cmd len data.. sum}.
 * 08 query -> 08 frame with a 12-byte id; 09 -> 09 mode/battery; 0A index(LE2) -> 0A frame holding the records at
 * index and index+1 ([index LE2][seconds LE4][taste][duration/10] each, all FF when there is none);
 * 07 lock(01)/unlock(00) -> 07 event 01/00. Its runner gives it the records and can make it send a live puff (0B)
 * or the flavour it recognised (0B 02 02 taste).
 * Firmware packets (prepare 00FF, enter 01FF, 20-byte data packets with CRC, complete 02FF) are collected.
 */
public class RelxDevice {

    public static final String NAME = "RELX BT";
    public static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String address;
    public final byte[] id = "RELXDEVICE01".getBytes(StandardCharsets.US_ASCII);
    /** Each record: {seconds, taste, duration in tenths of a second}. */
    public final List<long[]> records = Collections.synchronizedList(new ArrayList<>());
    /** Every frame the app wrote, as upper-case hex, in order. */
    public final List<String> written = Collections.synchronizedList(new ArrayList<>());
    public volatile boolean locked;
    /** While true, the device holds back its answers to record requests (0A), as a device busy elsewhere. */
    public volatile boolean recordsHeld;
    public final ByteArrayOutputStream firmware = new ByteArrayOutputStream();
    public volatile int firmwarePackets;
    public volatile boolean firmwareComplete;
    public volatile boolean crcError;

    private final boolean ota;
    private final BluetoothDevice device;
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic write;
    private final BluetoothGattCharacteristic notify;
    private final BluetoothGattCharacteristic notify2;
    private final BluetoothGattService otaService;
    private final ExecutorService radio = Executors.newSingleThreadExecutor();
    private volatile BluetoothGatt gatt;
    private volatile BluetoothGattCallback app;

    public RelxDevice(String address, boolean ota) {
        this.address = address;
        this.ota = ota;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(NAME);
        shadowOf(device).setGattConnectionInterceptor(this::onGattConnection);
        service = new BluetoothGattService(BleUuids.SERVICE_UUID_1, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        write = new BluetoothGattCharacteristic(BleUuids.SERVICE_UUID_3,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify = notifying(BleUuids.SERVICE_UUID_4);
        notify2 = notifying(BleUuids.SERVICE_UUID_5);
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        service.addCharacteristic(notify2);
        otaService = new BluetoothGattService(BleOtaUpgrader.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        otaService.addCharacteristic(new BluetoothGattCharacteristic(BleOtaUpgrader.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
    }

    private static BluetoothGattCharacteristic notifying(UUID uuid) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        c.addDescriptor(new BluetoothGattDescriptor(CCC,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return c;
    }

    /** Bluetooth on, location permission and location on (what RxAndroidBle checks before a scan). */
    public static void radioOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    }

    /** Starts advertising: scans started later find it, and so do scans already running. */
    public RelxDevice advertise() {
        byte[] name = NAME.getBytes(StandardCharsets.US_ASCII);
        byte[] adv = new byte[3 + 2 + name.length];
        adv[0] = 2;
        adv[1] = 1;
        adv[2] = 6;
        adv[3] = (byte) (name.length + 1);
        adv[4] = 9;
        System.arraycopy(name, 0, adv, 5, name.length);
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, adv));
        ScanResult result = new ScanResult(device, record, -48, System.nanoTime());
        android.bluetooth.le.BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        shadowOf(scanner).addScanResult(result);
        for (ScanCallback callback : shadowOf(scanner).getScanCallbacks()) {
            callback.onScanResult(ScanSettingsCallbackType.ALL_MATCHES, result);
        }
        return this;
    }

    private static final class ScanSettingsCallbackType {
        static final int ALL_MATCHES = 1;
    }

    /** Records the device holds (read by the app with 0A requests). */
    public RelxDevice withRecord(long seconds, int taste, int tenths) {
        records.add(new long[]{seconds, taste, tenths});
        return this;
    }

    public boolean connected() {
        return gatt != null && ((ShadowBluetoothGatt) Shadow.extract(gatt)).isConnected();
    }

    /** The device's user takes a puff: smoking start (05 00), the record (0B 10 FF) and stop (05 01). */
    public void puff(long seconds, int taste, int tenths) {
        send(frame(0x05, new byte[]{0x00}));
        byte[] data = new byte[16];
        data[0] = (byte) 0xFF;
        data[1] = 0;
        putLe(data, 2, seconds, 4);
        data[6] = (byte) taste;
        data[7] = (byte) tenths;
        for (int i = 8; i < data.length; i++) {
            data[i] = (byte) 0xFF;
        }
        send(frame(0x0B, data, (byte) 0x10));
        send(frame(0x05, new byte[]{0x01}));
    }

    /** The device recognised the pod's flavour as a puff starts (0B 02 02 taste): the app shows that flavour's scene. */
    public void tasteRecognised(int taste) {
        send(frame(0x0B, new byte[]{0x02, (byte) taste}));
    }

    private void onGattConnection(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = Shadow.extract(newGatt);
        app = shadow.getGattCallback();
        shadow.addDiscoverableService(service);
        if (ota) {
            shadow.addDiscoverableService(otaService);
        }
        shadow.allowCharacteristicNotification(notify);
        shadow.allowCharacteristicNotification(notify2);
        shadow.setGattCallback(new Link());
        radio.execute(() -> {
            pause(30);
            newGatt.connect();
        });
    }

    /** Sits between the shadow GATT and the app's callback: passes everything on and hears the app's writes. */
    private final class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue() == null ? new byte[0] : c.getValue().clone();
            UUID uuid = c.getUuid();
            app.onCharacteristicWrite(g, c, status);
            radio.execute(() -> received(uuid, value));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorRead(g, d, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            app.onReadRemoteRssi(g, rssi, status);
        }
    }

    private void received(UUID uuid, byte[] value) {
        if (BleOtaUpgrader.WRITE_UUID.equals(uuid)) {
            firmwarePacket(value);
            return;
        }
        if (value.length == 0) {
            return;
        }
        written.add(hex(value));
        if ((value[0] & 0xFF) != 0xAA || value.length < 4) {
            return;
        }
        int cmd = value[1] & 0xFF;
        int sum = 0;
        for (int i = 1; i < value.length - 1; i++) {
            sum += value[i] & 0xFF;
        }
        if ((sum & 0xFF) != (value[value.length - 1] & 0xFF)) {
            return;
        }
        switch (cmd) {
            case 0x08:
                send(frame(0x08, id));
                break;
            case 0x09:
                send(frame(0x09, new byte[]{0x02, 0x01}));
                break;
            case 0x0A:
                while (recordsHeld) {
                    pause(10);
                }
                int index = (value[3] & 0xFF) | (value[4] & 0xFF) << 8;
                byte[] data = new byte[16];
                slot(data, 0, index);
                slot(data, 8, index + 1);
                send(frame(0x0A, data));
                break;
            case 0x07:
                locked = value[3] == 1;
                send(frame(0x07, new byte[]{(byte) (locked ? 0x01 : 0x00)}));
                break;
            default:
                break;
        }
    }

    private void slot(byte[] data, int at, int index) {
        putLe(data, at, index, 2);
        long[] r = index < records.size() ? records.get(index) : null;
        if (r == null) {
            for (int i = at + 2; i < at + 8; i++) {
                data[i] = (byte) 0xFF;
            }
            return;
        }
        putLe(data, at + 2, r[0], 4);
        data[at + 6] = (byte) r[1];
        data[at + 7] = (byte) r[2];
    }

    private void firmwarePacket(byte[] p) {
        if (p.length == 2 && (p[1] & 0xFF) == 0xFF) {
            return; // prepare (00 FF) / enter OTA (01 FF)
        }
        if (p.length == 8 && p[0] == 0x02 && (p[1] & 0xFF) == 0xFF) {
            int total = (p[2] & 0xFF) | (p[3] & 0xFF) << 8;
            firmwareComplete = total == firmwarePackets && crc(p) == ((p[6] & 0xFF) | (p[7] & 0xFF) << 8);
            return;
        }
        if (p.length == 20) {
            if (crc(p) != ((p[18] & 0xFF) | (p[19] & 0xFF) << 8)
                    || ((p[0] & 0xFF) | (p[1] & 0xFF) << 8) != firmwarePackets) {
                crcError = true;
                return;
            }
            firmware.write(p, 2, 16);
            firmwarePackets++;
        }
    }

    /** CRC-16/Modbus over all bytes but the last two. */
    private static int crc(byte[] p) {
        int crc = 0xFFFF;
        for (int i = 0; i < p.length - 2; i++) {
            crc ^= p[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }

    private static byte[] frame(int cmd, byte[] data) {
        return frame(cmd, data, (byte) data.length);
    }

    private static byte[] frame(int cmd, byte[] data, byte len) {
        byte[] f = new byte[data.length + 4];
        f[0] = (byte) 0xAA;
        f[1] = (byte) cmd;
        f[2] = len;
        System.arraycopy(data, 0, f, 3, data.length);
        int sum = 0;
        for (int i = 1; i < f.length - 1; i++) {
            sum += f[i] & 0xFF;
        }
        f[f.length - 1] = (byte) sum;
        return f;
    }

    private void send(byte[] f) {
        radio.execute(() -> {
            BluetoothGatt g = gatt;
            if (g == null || !connected()) {
                return;
            }
            notify.setValue(f);
            app.onCharacteristicChanged(g, notify);
        });
    }

    private static void putLe(byte[] b, int at, long v, int n) {
        for (int i = 0; i < n; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    private static void pause(long ms) {
        try {
            TimeUnit.MILLISECONDS.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x & 0xFF));
        }
        return sb.toString();
    }

    /** Switches the device off: the link drops and the radio stops. */
    public void off() {
        BluetoothGatt g = gatt;
        if (g != null) {
            ((ShadowBluetoothGatt) Shadow.extract(g)).notifyDisconnection(address);
        }
        radio.shutdownNow();
    }
}
