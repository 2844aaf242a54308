/*
 * Uploads firmware over one BLE characteristic as a chain of acknowledged writes. startUpgrade
 * loads the file and counts its 16-byte packets. Then a prepare command, an enter command, batches
 * of data packets and a completion packet are written in turn. Each successful write runs
 * onPacketWritten, which picks the next step from state, so no step starts before the previous
 * write is confirmed. The counters, firmware buffer and disposables are shared by these callbacks,
 * and release cancels pending work and drops the connection.
 */
package unnamed;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.disposables.CompositeDisposable;
import com.blankj.utilcode.util.LogUtils;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * OTA升级实现
 *
 * 固件本身以16字节为单位拆分成一个个包，数据包格式：
 * <pre>
 *        2byte  | 16byte   | 2byte
 *        包序号 | 有效数据 | CRC校验结果
 * </pre>
 */
public class BleOtaUpgrader implements OtaUpgrader {
    private static final String TAG = BleOtaUpgrader.class.getSimpleName();
    private OtaCallback callback;

    private RxBleConnection connection;

    public static final UUID SERVICE_UUID = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d1912");

    public static final UUID WRITE_UUID = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d2b12");

    private long firmwareLength = 0; // 固件包长度

    private int totalPackets = 0; // 总包数

    private int firmwareOffset = 0; // 固件读取位置

    private int sentPackets = 0; // 已发送数据包数量

    /**
     * Counted in write-success callbacks. It is compared with sentPackets to see that a batch is
     * fully acknowledged, and with totalPackets to see that the upload is done.
     */
    private AtomicInteger packetsWritten; // 已收到写入确认的数据包数量，如果该数字等于总包数说明升级结束

    private byte[] firmware; // 固件内容

    /**
     * Holds every write and timer subscription so that release can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Volatile because it is set by the calling methods and read and changed inside Rx subscriber
     * callbacks; onPacketWritten and scheduleCheck both branch on it.
     */
    private volatile int state = -1; // -1准备阶段 1开始OTA准备阶段 2准备完成后 3写数据阶段 4升级完成阶段

    public BleOtaUpgrader() {
        packetsWritten = new AtomicInteger();
        packetsWritten.set(0);
        LogUtils.d("---------", "-------------byd");
    }

    @Override
    public void setConnection(RxBleConnection connection) {
        this.connection = connection;
    }

    @Override
    public void setCallback(OtaCallback callback) {
        this.callback = callback;
    }

    @Override
    public void requestVersion() {
        // Nothing is reported without a callback. The session id from the connection manager is
        // passed as the raw version string with no parsed info, and a null or empty id is reported
        // as failure -1.
        if (callback != null) {
            BleConnectionManager manager = BleConnectionManager.getInstance();
            String protocol = manager.getDataManager().getSessionId();
            if (!TextUtils.isEmpty(protocol)) {
                callback.onVersionReceived(null, protocol);
            } else {
                callback.onVersionFailed(-1);
            }
        }
    }

    @Override
    public void startUpgrade(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            // available() is taken as the file length, and anything under 16 bytes, less than one
            // full packet, is rejected.
            int size = in.available();
            if (size < 16) {
                notifyError(40001);
                // 固件校验失败
                return;
            }

            byte[] firmware = new byte[size];
            // A single read must fill the whole buffer; a short read is treated as failure rather
            // than retried.
            int count = in.read(firmware);
            if (count != size) {
                notifyError(40001);
                // 固件内容读取失败
                return;
            }

            // The buffer and length are stored before prepareUpgrade because sendPackets reads
            // them once the prepare and enter writes are acknowledged; prepareUpgrade only starts
            // the first write, so startUpgrade returns long before the upload ends.
            this.firmware = firmware; // 固件内容
            firmwareLength = size; // 固件包长度
            // Ceiling division by 16: a 40-byte file gives 40/16 = 2 with remainder 8, so 3
            // packets, the last holding 8 bytes.
            totalPackets = (firmwareLength % 16) == 0 ? (int) (firmwareLength / 16) : (int) (firmwareLength / 16) + 1; // 总包数

            // 开始升级
            prepareUpgrade();
        } catch (Exception e) {
            LogUtils.d(e);
            // Any I/O or other exception while loading is reported with the same code 40001 as the
            // size and read checks.
            notifyError(40001);
        }
    }

    @Override
    public void release() {
        try {
            if (null != disposables) {
                // clear disposes every pending write and timer but keeps the container usable, so
                // a later upgrade can add new subscriptions to it.
                disposables.clear();
            }
        } catch (Exception e) {
            LogUtils.e("Disposable 多次失败");
        }

        // With the connection gone, writePacket, scheduleCheck and sendPackets all return early,
        // so any later call into the chain does nothing.
        connection = null;
    }

    /**
     * Waits 20 ms, then acts only while still in the data phase. It finishes when every packet is
     * acknowledged, or sends the next batch once the current one is fully acknowledged. Both
     * counters are checked again after the delay.
     */
    private void scheduleCheck() {
        if (connection == null) {
            return;
        }

        disposables.add(Flowable.timer(20L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {

                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (state != 3) {
                            return;
                        }

                        if (packetsWritten.get() == totalPackets) {
                            finishUpgrade();
                        } else {
                            if (packetsWritten.get() == sentPackets) {
                                sendPackets(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(new Object[]{TAG, throwable.toString()});
                    }
                }));
    }

    private void writePacket(byte[] data) {
        // Copied to a local so the null check and the write use the same reference even if release
        // clears the field in between.
        RxBleConnection connection = this.connection;
        if (connection == null) {
            return;
        }

        // A failed write is logged and, before the completion packet, reported as an error; it
        // never calls onPacketWritten, so the state does not advance.
        disposables.add(connection.writeCharacteristic(WRITE_UUID, data)
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Exception {
                        LogUtils.a(TAG, "写数据===" + ByteUtils.bytesToHex(bytes).toUpperCase());
                        onPacketWritten();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(new Object[]{TAG, throwable.toString()});
                        // finishUpgrade has already reported completion for the completion packet.
                        if (state != 4) {
                            notifyError(40001);
                        }
                    }
                }));
    }

    private void prepareUpgrade() {
        LogUtils.a(TAG, "第一步准备升级");
        // Step one: when this command's write succeeds in state 1, onPacketWritten calls enterOta.
        state = 1;
        writePacket(OtaPackets.buildPrepareCommand());
    }

    private void enterOta() {
        LogUtils.a(TAG, "第二步进入ota");
        // Step two: its acknowledgement in state 2 makes onPacketWritten call sendPackets(true).
        state = 2;
        writePacket(OtaPackets.buildEnterOtaCommand());
    }

    /**
     * Sends the next batch of at most 8 data packets, numbered from sentPackets onward.
     * sentPackets is advanced for the whole batch before writing, so onPacketWritten can tell when
     * all of it is acknowledged. With isInit, the counters and offset are reset and state becomes
     * 3.
     */
    private void sendPackets(boolean isInit) {
        if (firmware == null) {
            return;
        }

        if (connection == null) {
            return;
        }

        if (isInit) {
            state = 3;
            sentPackets = 0; // 已发送数据包数量置零
            firmwareOffset = 0; // 固件读取位置置零
            packetsWritten.set(0);
        }

        int count = 8; // 每次发送包数
        // With 3 total packets the first batch is cut to 3 - 0 = 3; with 20 packets the batches
        // are 8, 8 and 4.
        if (sentPackets + 8 > totalPackets) {
            count = totalPackets - sentPackets;
        }

        int packetId = sentPackets;
        sentPackets += count;

        for (int i = 0; i < count; i++) {
            byte[] buff;
            // Only the last chunk can be shorter than 16 bytes, for example bytes 32 to 40 of a
            // 40-byte file.
            if (firmwareOffset + 16 <= firmwareLength) {
                buff = Arrays.copyOfRange(firmware, firmwareOffset, firmwareOffset + 16);
                firmwareOffset += 16;
            } else {
                buff = Arrays.copyOfRange(firmware, firmwareOffset, (int) firmwareLength);
                firmwareOffset = (int) firmwareLength;
            }

            byte[] data = OtaPackets.buildDataPacket(packetId++, buff);
            // When buildDataPacket returns null, the rest of this batch is not sent.
            if(data == null){
                notifyError(40001);
                return;
            }

            writePacket(data);
        }
    }

    private void finishUpgrade() {
        LogUtils.a(TAG, "第四步升级完成");
        // State 4 makes scheduleCheck ignore further timers and onPacketWritten ignore this
        // packet's acknowledgement. onComplete is called right after the write is started, without
        // waiting for it.
        state = 4;
        writePacket(OtaPackets.buildCompletePacket(totalPackets));

        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Dispatches each write success by phase. In state 3 it counts the acknowledgement and reports
     * an integer percentage: with 3 packets, the acks give 1*100/3 = 33, then 66 and 100.
     */
    private void onPacketWritten() {
        switch (state) {
            case 1:
                enterOta();
                break;
            case 2:
                sendPackets(true);
                break;
            case 3:
                packetsWritten.incrementAndGet();

                if (callback != null) {
                    int wr = packetsWritten.get() * 100 / totalPackets;
                    callback.onProgress(wr);
                }

                // sentPackets never exceeds totalPackets, so both branches schedule a check only
                // when every packet sent so far is acknowledged; scheduleCheck then decides
                // whether to finish or send more.
                if (packetsWritten.get() == totalPackets) {
                    scheduleCheck();
                } else {
                    if (packetsWritten.get() == sentPackets) {
                        scheduleCheck();
                    }
                }

                break;
            // The completion packet's acknowledgement ends the chain.
            case 4:
                break;
        }
    }

    private void notifyError(int errorCode) {
        // Errors are dropped when no callback is set.
        if (callback != null) {
            callback.onError(errorCode);
        }
    }

    @Override
    public int getType() {
        return 1;
    }
}
