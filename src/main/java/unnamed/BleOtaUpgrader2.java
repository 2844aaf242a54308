/*
 * Runs a firmware upgrade over a BLE connection. It uses a control characteristic for commands and
 * notifications, and a data characteristic for the image. setConnection subscribes to control
 * notifications, and requestVersion enables them on the device; the version notification then
 * fills deviceVersion, which startUpgrade needs before it reads and checks the file. The version
 * packet is written first, then the code size, then the image in chunks of at most 20 bytes, each
 * write starting the next one from its success callback. Last come the CRC command and a
 * five-second timer that reports completion, while failures reach the callback as code 40001 or
 * 40002.
 */
package unnamed;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.bluetooth.BluetoothGattDescriptor;

import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.BleOtaFileVersionInfo;
import com.zenvelix.relxi.data.BleOtaVersionInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * 适配 BleClient2 的 OTA 升级器
 */
public class BleOtaUpgrader2 implements OtaUpgrader {

    private static final String TAG = "otaBle";

    private RxBleConnection bleClient;

    /**
     * Receives version, progress, completion and error events; every call site checks it for null,
     * so it may be left unset.
     */
    private OtaCallback listener;

    /**
     * 回调是否生效
     */
    private boolean notifyEnabled = false;

    /**
     * 文件版本和设备版本
     */
    private BleOtaFileVersionInfo fileVersion;
    /**
     * Set by the version notification; checkOtaFile fails with 40001 while it is still null.
     */
    private BleOtaVersionInfo deviceVersion;
    /**
     * Copy of deviceVersion with the file's project and the one upgraded field replaced; its
     * version packet is what the device receives.
     */
    private BleOtaVersionInfo upgradeVersion;

    /**
     * 固件数据和传输状态
     */
    private byte[] firmwareData;
    /**
     * Highest percentage already reported, so onProgress fires only when the whole-number
     * percentage rises.
     */
    private int progress = 0;
    /**
     * Bytes counted from the data writes, excluding the 16-byte header; reset when a transfer
     * starts.
     */
    private int sentBytes = 0;
    /**
     * Index in firmwareData of the next byte to send; it starts at 16 and equals
     * firmwareData.length once the last chunk is queued.
     */
    private int sentOffset = 0;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Pending completion timer, kept on its own so notifyError can cancel it.
     */
    private Disposable finishTimer;

    public BleOtaUpgrader2() {
        Logger.error("---------", "-------------xwd");
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void setConnection(RxBleConnection bleClient) {
        this.bleClient = bleClient;
        // Subscribing here means notifications are listened for before requestVersion asks the
        // device to send them.
        subscribeNotify();
    }

    @Override
    public void setCallback(OtaCallback listener) {
        this.listener = listener;
    }

    @Override
    public void requestVersion() {
        if (bleClient == null) return;

        // Writes the enable-notification value into the control characteristic's client
        // configuration descriptor; the version itself arrives later through subscribeNotify, not
        // from this write.
        bleClient.writeDescriptor(BleOtaUuids.OTA_SERVICE_UUID,
                        BleOtaUuids.OTA_CONTROL_UUID,
                        BleOtaUuids.CLIENT_CONFIG_DESCRIPTOR,
                        BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                .subscribe(() -> {
                }, (Throwable throwable) -> {
                    Logger.warn(new Object[]{"获取蓝牙固件版本异常", throwable.toString()});
                });
    }

    /**
     * 解析升级文件
     */
    @Override
    public void startUpgrade(File file) {

        // available() is taken as the file size, and the whole file must arrive in a single read,
        // otherwise the upgrade fails with 40001.
        try (FileInputStream in = new FileInputStream(file)) {
            int available = in.available();
            // 解析文件头（16 字节）
            if (available < 16) {
                notifyError(40001);
                return;
            }
            byte[] buf = new byte[available];
            if (in.read(buf) != available) {
                notifyError(40001);
                return;
            }
            // The first 16 bytes are the header; the rest is the image that sendNextChunk streams.
            byte[] head = Arrays.copyOfRange(buf, 0, 16);
            fileVersion = new BleOtaFileVersionInfo(head);
            Logger.info(TAG, "file head is:0x " + ByteUtils.bytesToHex(head));
            Logger.info(TAG, "buf length:" + buf.length + " ota codeSize:" + fileVersion.codeSize);

            // 验证文件长度
            if ((fileVersion.codeSize + 16L) != buf.length) {
                // Adding 16L makes the sum long, so a large codeSize cannot wrap; a 1,040-byte
                // file passes only if the header's codeSize is 1,024. On a mismatch fileVersion is
                // cleared.
                notifyError(40001);
                fileVersion = null;
                return;
            }
            // 保存固件数据
            firmwareData = buf;
            // 检查升级类型
            checkOtaFile();

        } catch (BleException e) {
            // A BleException thrown during parsing or checking is reported with the same code as a
            // read failure.
            Logger.error(e);
            notifyError(40001);
        } catch (IOException e) {
            Logger.error(e);
            notifyError(40001);
        }
    }

    @Override
    public void release() {
        try {
            if (disposables != null) {
                // Cancels the notification subscription, pending writes and the finish timer;
                // RxJava disposes anything later added to a disposed composite.
                disposables.dispose();
            }

        } catch (Exception e) {
            Logger.warn("Disposable 多次失败");
        }
        // With the connection cleared, every send method returns without writing.
        bleClient = null;
    }

    /**
     * 订阅控制特征的通知
     */
    private void subscribeNotify() {
        if (bleClient == null) return;

        // flatMap turns the notification setup into a stream of received byte arrays; the first
        // array sets notifyEnabled, which sendNextChunk requires before sending any data.
        disposables.add(bleClient.setupNotification(BleOtaUuids.OTA_CONTROL_UUID)
                .flatMap(value -> value)
                .subscribe(
                        (byte[] data) -> {
                            notifyEnabled = true;
                            onControlNotify(data);
                            Logger.info(TAG, "监听回调数据成功" + ByteUtils.bytesToHex(data));
                        },
                        (Throwable throwable) -> {
                            // An error ends the subscription, so notifyEnabled stays false and no
                            // further chunks are sent until setConnection subscribes again.
                            notifyEnabled = false;
                            Logger.info(TAG, "监听回调数据失败" + throwable.getMessage());
                        }
                ));
    }

    /**
     * 发送控制命令
     */
    private void sendControlCommand(byte[] data) {
        if (bleClient == null) return;

        // The success callback branches on the first byte of the array the write emits, which
        // moves the sequence from version packet to code size to data.
        disposables.add(bleClient.writeCharacteristic(BleOtaUuids.OTA_CONTROL_UUID, data)
                .subscribe(
                        (byte[] response) -> {
                            if (response == null) {
                                Logger.info(TAG, "返回的数据是空的，跳过指令返回");
                                return;
                            }
                            Logger.info(TAG, "otaCtrl指令数据返回");
                            if (1 == response[0]) {
                                Logger.info(TAG, "otaCtrl发送版本指令成功,升级步骤的第4步完成，准备第5步发送code size");
                                sendCodeSizePacket();
                            } else if (2 == response[0]) {
                                Logger.info(TAG, "otaCtrl发送code size指令成功,升级步骤的第5步完成");
                                progress = 0;
                                // sendNextChunk(true) rewinds the offset to the first byte after
                                // the header.
                                sendNextChunk(true);
                            } else if (3 == response[0]) {
                                Logger.info(TAG, "otaCtrl发送crc指令成功,升级步骤的第8步完成，准备第9步设备重启校验");
                            }

                            Logger.info(TAG, "写入成功" + new String(response));
                        },
                        (Throwable throwable) -> {
                            Logger.info(TAG, "otaCtrl指令数据返回失败");
                            // Any failed control write aborts with 40001 and cancels a pending
                            // completion timer.
                            notifyError(40001);
                        }
                ));
    }

    /**
     * 发送数据包
     */
    private void sendDataPacket(byte[] chunk) {
        if (bleClient == null) return;

        disposables.add(bleClient.writeCharacteristic(BleOtaUuids.OTA_DATA_UUID, chunk)
                .subscribe(
                        (byte[] response) -> {
                            sentBytes += response.length;
                            Logger.info(TAG, "otaData发送数据包成功，发送了" + response.length + "--目前总发送了" + sentBytes);

                            // 更新进度
                            int newProgress = sentBytes * 100 / (firmwareData.length - 16);
                            // Percent is taken against the image without its header: with a
                            // 1,000-byte image, 15 bytes give 15*100/1000 = 1, and fifty 20-byte
                            // chunks give 100.
                            if (newProgress > progress) {
                                progress = newProgress;
                                if (listener != null) {
                                    listener.onProgress(progress);
                                }
                            }

                            // 发送下一块数据
                            if (!sendNextChunk(false)) {
                                // 所有数据发送完毕，发送CRC
                                sendCrcAndFinish();
                            }
                        },
                        (Throwable throwable) -> {
                            // A failed chunk aborts the transfer with no retry, and sentOffset is
                            // already past that chunk.
                            Logger.info(TAG, "otaData发送数据失败" + ",升级步骤第6步失败，失败code" + throwable.getMessage());
                            notifyError(40001);
                        }
                ));
    }

    /**
     * 处理响应状态
     */
    private void onVersionResponseStatus(byte[] value) {
        // A status value of 0x55 is logged as success. A failed CRC check is reported as an error;
        // the other statuses are logged only.
        if (2 == value[1]) { // 数据传输状态
            // value[2] is the status byte; onControlNotify has already ensured the array holds at
            // least three bytes.
            if (0x55 == value[2]) {
                Logger.info(TAG, "otaCtrl通知指令为版本的rsp,数据传输完毕");
            } else {
                Logger.info(TAG, "otaCtrl通知指令为版本的rsp,数据传输失败,code" + value[2]);
            }
        } else if (3 == value[1]) { // CRC校验状态
            if (0x55 == value[2]) {
                Logger.info(TAG, "otaCtrl通知指令为版本的rsp,crc校验成功");
            } else {
                Logger.info(TAG, "otaCtrl通知指令为版本的rsp,crc校验失败");
                // Only this branch reports an error; a failed data-transfer status is just logged
                // and does not stop the timer.
                notifyError(40001);
            }
        }
    }

    private void onControlNotify(byte[] value) {
        Logger.info(TAG, "otaCtrl通知指令- raw:0x" + ByteUtils.bytesToHex(value));

        // Notifications shorter than three bytes, or without 0x10 as the first byte, are dropped.
        if (value == null || value.length < 3) {
            Logger.info(TAG, "otaCtrl通知指令长度有误，抛弃");
            return;
        }

        // 检查协议头
        if (0x10 != value[0]) {
            Logger.info(TAG, "otaCtrl通知指令rsp有误，code值" + value[0]);
            return;
        }

        // Type 1 carries the version in bytes 2 to 9, so at least ten bytes are required.
        if (1 == value[1]) { // 版本信息返回
            Logger.info(TAG, "otaCtrl通知指令为版本的rsp");
            if (value.length < 10) {
                Logger.info(TAG, "otaCtrl通知指令为版本的rsp，长度有误,不处理");
                return;
            }
            try {
                byte[] verValue = Arrays.copyOfRange(value, 2, 10);
                deviceVersion = new BleOtaVersionInfo(verValue);
                Logger.info(TAG, "otaCtrl通知指令为版本的rsp,版本信息是0x" + ByteUtils.bytesToHex(deviceVersion.toBytes()));
                // The formatted text is only logged; the listener gets the parsed version and the
                // raw eight bytes as hex.
                String str = AppCore.getInstance().getApplication().getString(R.string.relxi_device_version_format, deviceVersion.project, deviceVersion.boot, deviceVersion.stack, deviceVersion.app, deviceVersion.appStack, deviceVersion.appBoot);

                if (listener != null) {
                    listener.onVersionReceived(deviceVersion, ByteUtils.bytesToHex(verValue));
                }

                Logger.info(TAG, str);
            } catch (Exception e) {
                // A parse failure returns without running the status check below.
                Logger.error(e);
                return;
            }
        }

        // Runs for every accepted notification; a type-1 notification matches neither status
        // branch there.
        onVersionResponseStatus(value);
    }

    /**
     * 设备升级逻辑目前仅支持单个升级，暂不支持多种升级
     */
    private void checkOtaFile() {
        Logger.info(TAG, "开始检测ota文件");
        // requestVersion must have been answered before startUpgrade, otherwise deviceVersion is
        // null and the upgrade fails with 40001.
        if (deviceVersion == null || fileVersion == null) {
            notifyError(40001);
            return;
        }
        // Working on a copy leaves deviceVersion intact for the comparisons in the check methods.
        upgradeVersion = deviceVersion.copy();
        if (null == upgradeVersion) {
            notifyError(40001);
            Logger.info(TAG, "开始检测ota文件,deviceVersion.copy()=null");
            return;
        }
        upgradeVersion.project = fileVersion.project;
        // 按优先级检查升级类型
        if (checkBootUpgrade()) return;
        // Only the first non-zero field among boot, stack and app is handled: a file with boot set
        // never reaches the stack or app check, even when boot fails with 40002.
        if (checkStackUpgrade()) return;
        // When all three file fields are zero, nothing is sent and no error is reported.
        checkAppUpgrade();
    }

    /**
     * 检查boot升级
     */
    private boolean checkBootUpgrade() {
        // Zero means the file carries no boot image; an equal version is refused with 40002.
        if (fileVersion.boot == 0) return false;
        if (fileVersion.boot == deviceVersion.boot) {
            notifyError(40002);
        } else {
            upgradeVersion.boot = fileVersion.boot;
            sendVersionPacket();
        }
        return true;
    }

    /**
     * 检查stack升级
     */
    private boolean checkStackUpgrade() {
        if (fileVersion.stack == 0) return false;
        if (fileVersion.stack == deviceVersion.stack) {
            notifyError(40002);
        } else {
            upgradeVersion.stack = fileVersion.stack;
            sendVersionPacket();
        }
        return true;
    }

    /**
     * 检查app升级
     */
    private boolean checkAppUpgrade() {
        if (fileVersion.app == 0) return false;
        if (fileVersion.app == deviceVersion.app) {
            notifyError(40002);
        } else if (fileVersion.appBoot == deviceVersion.boot &&
                fileVersion.appStack == deviceVersion.stack) {
            // An app image is accepted only when the boot and stack it was built for match the
            // device; otherwise it fails with 40002.
            upgradeVersion.app = fileVersion.app;
            sendVersionPacket();
        } else {
            notifyError(40002);
        }
        return true;
    }

    /**
     * 发送版本信息（升级步骤的第4步）
     */
    private void sendVersionPacket() {
        Logger.info(TAG, "otaCtrl第一步准备升级");
        sendControlCommand(upgradeVersion.createVersionPacket());
    }

    /**
     * 发送代码大小（升级步骤的第5步）
     */
    private void sendCodeSizePacket() {
        Logger.info(TAG, "otaCtrl开始第五步，发送code size");
        sendControlCommand(fileVersion.createSizePacket());
    }

    /**
     * 发送下一块数据（升级步骤的第6步）
     * @return true:成功准备发送 false:没有数据可发送
     */
    private boolean sendNextChunk(boolean isStart) {
        // Until a notification has arrived nothing is sent, and the false result is taken by
        // sendDataPacket as the end of the data.
        if (firmwareData == null || bleClient == null || !notifyEnabled) {
            return false;
        }

        byte[] dst;
        if (isStart) {
            // Starting rewinds to the first byte after the header and clears the byte count.
            sentOffset = 16; // 跳过头部
            sentBytes = 0;
        } else if (sentOffset < 16 || sentOffset >= firmwareData.length) {
            return false;
        }

        // Chunks are 20 bytes; for a 45-byte image, so a 61-byte file, the offsets go 16, 36, 56
        // and the last chunk is 5 bytes.
        if (firmwareData.length - sentOffset > 20) {
            dst = Arrays.copyOfRange(firmwareData, sentOffset, sentOffset + 20);
            sentOffset += 20;
            sendDataPacket(dst);
        } else if (firmwareData.length - sentOffset == 20) {
            dst = Arrays.copyOfRange(firmwareData, sentOffset, sentOffset + 20);
            // Exactly 20 remaining bytes go out the same way, and setting the offset to the length
            // marks this as the final chunk.
            sentOffset = firmwareData.length; // 这是最后一包
            sendDataPacket(dst);
        } else {
            // Copies whatever remains: 1 to 19 bytes, or an empty array when the image has no
            // bytes.
            dst = Arrays.copyOfRange(firmwareData, sentOffset, sentOffset + firmwareData.length - sentOffset);
            Logger.info(TAG, "sendData last pack real len " + dst.length);
            sentOffset = firmwareData.length;
            sendDataPacket(dst);
        }

        // True means one write was queued; the next call comes from that write's success callback,
        // so chunks go out one at a time.
        return true;
    }

    /**
     * 发送校验指令（升级步骤的第8步）
     */
    private void sendCrcAndFinish() {
        // 发送CRC指令
        Logger.info(TAG, "开始升级第8步,send crc");
        // The CRC write and the timer start together; the timer does not wait for a CRC
        // notification.
        sendControlCommand(fileVersion.createCrcPacket());

        // 5秒后完成升级，完成重启
        Observable.timer(5L, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Storing the timer lets notifyError cancel completion, and adding it to
                // disposables lets release cancel it.
                finishTimer = d;
                disposables.add(d);
            }

            @Override
            public void onNext(Long aLong) {
                Logger.info(TAG,"设备升级完成，完成重启");
                if (listener != null) {
                    // Completion is reported five seconds after the CRC write starts, unless an
                    // error came first.
                    listener.onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 通知错误
     */
    private void notifyError(int code) {
        // The code uses 40001 for an unreadable or malformed file, a missing version, a failed
        // write or a failed CRC check, and 40002 for a version that is equal or incompatible. An
        // error cancels the completion that sendCrcAndFinish has scheduled.
        if (finishTimer != null) {
            finishTimer.dispose();
        }
        if (listener != null) {
            listener.onError(code);
        }
    }
}
