/*
 * Drives the smoking-data exchange with a BLE device: it writes command frames, decodes the hex
 * notification frames the device sends back, stores smoking records in the local database and
 * uploads them in batches. start stores the connection, subscribes to two notification
 * characteristics, and schedules a periodic command plus an initial sync. That sync pages through
 * device records two at a time via requestRecordAt and handleRecordBatch. Incoming frames are
 * routed by their command byte: status, event and mode frames update fields and reach
 * SmokeDataListener, while record frames reach SmokeCallback and the SmokeNotifier. The sending,
 * receiving and hasMoreRecords flags keep uploads from overlapping each other or a running
 * transfer.
 */
package unnamed;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import com.zenvelix.relxi.data.BleSmokeEntity;
import com.zenvelix.relxi.data.SendSmokeEntity;
import com.zenvelix.relxi.data.api.BleSendSmokeDataApi;
import com.zenvelix.relxi.data.db.BleSmokeDbEntity;
import com.zenvelix.relxi.data.local.BleSmokeDbHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 抽烟数据管理器
 * 负责所有抽烟相关业务：数据解析、持久化、上传
 *
 * 职责：
 * 1. 订阅蓝牙数据
 * 2. 解析抽烟数据
 * 3. 从设备拉取数据并保存到本地
 * 4. 本地数据上传到服务器
 */

public class BleSmokeManager {

    private static final String TAG = BleSmokeManager.class.getSimpleName();

    /**
     * Set by start and cleared by reset; while it is null, subscribeNotifications and writeBytes
     * return without doing anything.
     */
    private RxBleConnection bleClient;
    /**
     * Holds the notification, polling, timer and write subscriptions so reset can cancel them
     * together; the upload chains and the listener or callback dispatches are not added here.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    // 回调
    private SmokeDataListener listener;
    private SmokeCallback callback;

    // 批量接收的记录
    private List<BleSmokeEntity> pendingSmokes = new ArrayList<>();
    /**
     * batch collects the same records as pendingSmokes but is flushed to the database every 200
     * records, while pendingSmokes keeps the whole transfer for the callback; recordIndex is the
     * next device index to request.
     */
    private List<BleSmokeEntity> batch = new ArrayList<>();
    private int recordIndex = 0;

    // 状态
    private String sessionId;
    private String mode;
    /**
     * Starts true and is changed only by 07 event frames in handleEvent.
     */
    private boolean isActive = true;

    /**
     * sending stays true from the start of uploadPendingSmokes until its upload chain ends;
     * hasMoreRecords tells whether the database held more rows than the last fetched batch.
     */
    private volatile boolean sending = false;
    private volatile boolean hasMoreRecords = false;
    /**
     * Set on the first batch frame and cleared only by the frame that ends the transfer, so
     * uploads are skipped for the whole transfer.
     */
    private volatile boolean receiving = false;// 是否正在接收批量数据
    /**
     * Only written through setListening and read through isListening.
     */
    private volatile boolean listening = false;

    public BleSmokeManager() {
        // The notifier is assigned only here, so getDataStore never returns null.
        this.dataStore = new SmokeNotifier();// 初始化通知器
    }

    private SmokeNotifier dataStore;

    public SmokeNotifier getDataStore() {
        return dataStore;
    }

    /**
     * 设置客户端并启动订阅
     */
    public void start(RxBleConnection client) {
        // The client must be stored first, because subscribeNotifications returns at once while
        // bleClient is null.
        this.bleClient = client;
        subscribeNotifications();
        startInitialSync();
    }

    public boolean isBusy() {
        // True while an upload is in flight or while the last fetched batch left more rows in the
        // database.
        return sending || hasMoreRecords;
    }

    public String getSessionId() {
        return sessionId;
    }

    // ==================== 初始数据同步 ====================

    /**
     * 初始同步 - 从设备拉取数据
     */
    private void startInitialSync() {
        // 启动定期检查
        startPolling();

        // 延迟2秒后
        disposables.add(
                Flowable.timer(2, TimeUnit.SECONDS)
                        .subscribe(
                                tick -> {
                                    //发送查询命令
                                    requestDeviceInfo();
                                    requestSmokeCount();
                                    requestStatus();
                                    //拉取数据
                                    recordIndex = 0;//记录索引
                                    // Runs on the timer's thread (RxJava's computation scheduler
                                    // by default), not the main thread; starting at index 0 makes
                                    // handleRecordBatch page forward from the first record.
                                    requestRecordAt(recordIndex);
                                },
                                e -> {
                                    Logger.error(new Object[]{TAG, e.toString()});
                                }
                        )
        );
    }

    /**
     * 设置监听
     */
    public void setListener(SmokeDataListener listener) {
        this.listener = listener;
    }

    /**
     * 设置回调
     */
    public void setCallback(SmokeCallback callback) {
        this.callback = callback;
    }

    /**
     * 启动定期轮询 - 每600秒发送一次命令
     */
    private void startPolling() {
        // An interval with an initial delay of 0 fires at once, so the first command is written as
        // soon as start runs, then every 600 seconds until reset clears the subscription.
        disposables.add(
                Flowable.interval(0, 600, TimeUnit.SECONDS)
                        .subscribe(
                                tick -> {
                                    requestTime();
                                },
                                e -> {
                                    Logger.error(new Object[]{TAG, e.toString()});
                                }
                        )
        );
    }

    // ==================== BLE 通知 ====================

    /**
     * 订阅蓝牙通知. Frames are handled on the main thread, where the pages count the stored rows: a batch
     * is saved and its hand-over to the callback queued in one pass, so a count run before that pass has
     * not seen the batch, and a count queued after it runs after the hand-over.
     */
    public void subscribeNotifications() {
        if (bleClient == null) {
            return;
        }
        // 订阅数据通知
        disposables.add(
                bleClient.setupNotification(BleUuids.SERVICE_UUID_4)
                        .flatMap(notification -> notification)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                data -> {
                                    // Both characteristics feed the same parser, so a frame is
                                    // handled the same way whichever one delivers it.
                                    onDataReceived(data);
                                    Logger.info(TAG, "监听回调数据成功" + HexUtils.bytesToHex(data).toUpperCase());

                                },//捕获异常
                                throwable -> Logger.info(TAG, "监听回调数据失败" + throwable.getMessage())
                        )
        );
        // 订阅数据通知2
        disposables.add(
                bleClient.setupNotification(BleUuids.SERVICE_UUID_5)
                        .flatMap(notification -> notification)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                data -> {
                                    onDataReceived(data);
                                    Logger.info(TAG, "监听回调2数据成功" + HexUtils.bytesToHex(data));
                                },//捕获异常
                                throwable -> Logger.info(TAG, "监听回调数据2失败" + throwable.getMessage())
                        )
        );
    }

    /**
     * 写入字节数据
     */
    public void writeBytes(byte[] bytes) {
        // Each write is kept in disposables, so reset also cancels writes that have not finished;
        // a failure is logged and tracked, never retried.
        if (bleClient == null) {
            return;
        }
        // 写入
        disposables.add(
                bleClient.writeCharacteristic(BleUuids.SERVICE_UUID_3, bytes)
                        .subscribe(
                                b -> Logger.info(TAG, "写入成功" + HexUtils.bytesToHex(b).toUpperCase()),
                                throwable -> {
                                    Logger.info(TAG, "写入失败" + throwable.getMessage());
                                    AnalyticsManager.getInstance()
                                            .create()
                                            .put("ble_json", "写入抽烟数据失败")
                                            .put("ble_class", TAG)
                                            .put("ble_line", "248")
                                            .put("ble_msg", throwable.getMessage())
                                            .trackInternal("error_app_ble",true);
                                }
                        )
        );
    }

    /**
     * 查询设备状态
     */
    public void requestStatus() {
        // Each request method only builds a frame and writes it; the replies arrive through the
        // notification subscriptions and are parsed in onDataReceived.
        byte[] cmd = BleCommandBuilder.buildQueryCommand();
        writeBytes(cmd);
    }

    /**
     * 查询设备时间
     */
    public void requestTime() {
        // The frame comes from buildResetCommand, and this is the command startPolling writes
        // every 600 seconds.
        byte[] cmd = BleCommandBuilder.buildResetCommand();
        writeBytes(cmd);
    }

    /**
     * 查询设备信息
     */
    public void requestDeviceInfo() {
        // Uses the frame from buildTimeSyncCommand; startInitialSync writes it first of its four
        // startup commands.
        byte[] cmd = BleCommandBuilder.buildTimeSyncCommand();
        writeBytes(cmd);
    }

    /**
     * 查询抽烟数量
     */
    public void requestSmokeCount() {
        byte[] cmd = BleCommandBuilder.buildEmptyCommand3();
        writeBytes(cmd);
    }

    /**
     * 查询设置信息
     */
    public void requestSettings() {
        byte[] cmd = BleCommandBuilder.buildEmptyCommand2();
        writeBytes(cmd);
    }

    /**
     * 查询固件版本
     */
    public void requestVersion() {
        byte[] cmd = BleCommandBuilder.buildEmptyCommand1();
        writeBytes(cmd);
    }

    /**
     * 设备是否已启动
     */
    public boolean isActive() {
        return this.isActive;
    }

    /**
     * 设备页是否在展示数据（页面隐藏时置为 false）
     */
    public boolean isListening() {
        return listening;
    }

    public void setListening(boolean listening) {
        this.listening = listening;
    }

    /**
     * 加蓝牙锁，设备回应 07 事件帧后 isActive() 变为 true
     */
    public void bind() {
        writeBytes(BleCommandBuilder.buildLockCommand(true));
    }

    /**
     * 解除蓝牙锁，设备回应 07 事件帧后 isActive() 变为 false
     */
    public void unbind() {
        writeBytes(BleCommandBuilder.buildLockCommand(false));
    }

    /**
     * 最后一次收到的模式
     */
    public String getMode() {
        return mode;
    }

    /**
     * 请求指定索引处的记录，-1 时清空批次数据
     */
    public void requestRecordAt(int recordIndex) {
        // The index goes to the device as two bytes, low byte first.
        byte[] tempBytes;//小端序号
        // -1 restarts paging: both record lists are emptied and the index bytes 00 00 are sent.
        if (-1 == recordIndex) {
            pendingSmokes.clear();//清理暂存的数据
            batch.clear();// 清空批次列表
            tempBytes = new byte[]{0, 0};
        } else {
            String indexHex = BleCommandBuilder.toPaddedHex(recordIndex);
            // A two-character result is widened to four; a three-character one becomes five and
            // the next check cuts it back to its last four, e.g. 123 → 00123 → 0123.
            if (indexHex.length() < 4) {
                indexHex = "00" + indexHex;
            }
            if (indexHex.length() > 4) {
                // 取后4位（溢出时保留低4位）
                indexHex = indexHex.substring(indexHex.length() - 4);
            }
            // The four characters are swapped byte-wise, e.g. 0102 becomes 0201, so the low byte
            // is sent first.
            String highByte = indexHex.substring(0, 2);
            String lowByte = indexHex.substring(2);
            String indexHexLittleEndian = lowByte + highByte;
            tempBytes = BleCommandBuilder.hexToBytes(indexHexLittleEndian);
        }
        byte[] command = BleCommandBuilder.buildSettingCommand(tempBytes);
        writeBytes(command);
    }

    /**
     * Entry point for every notification frame, called on the main thread by the subscriptions.
     * The bytes become an uppercase hex string, and every later check and substring works on
     * character positions, two per byte.
     */
    public void onDataReceived(byte[] data) {
        //非空检查
        if (data == null) {
            return;
        }
        //解析数据
        String value = HexUtils.bytesToHex(data).toUpperCase();//转大写字母
        //空检查
        if (TextUtils.isEmpty(value)) {
            return;
        }
        //命令头检查
        if (!value.startsWith("AA")) {
            return;// 非法格式
        }
        //长度检验
        if (value.length() < 4) {
            // A lone AA byte passes the prefix check but gives only two characters, so it is
            // dropped here before the command is read.
            return;// 非法格式
        }
        //取出命令
        String cmd = value.substring(2, 4);
        // The command is the second byte, e.g. AA07… goes to handleEvent; 06 and any unknown
        // command are ignored.
        switch (cmd) {
            case "05":
                handleDeviceStatus(value);
                break;
            case "06":
                break;
            case "07":
                handleEvent(value);
                break;
            case "08":
                storeSessionId(value);
                break;
            case "09":
                handleModeChange(value);
                break;
            case "0A"://收到抽烟批量数据到这里
                handleRecordBatch(value);
                break;
            case "0B"://收到抽烟数据到这里
                handleRecord(value);
                break;
            default:
                break;
        }
    }

    private void storeSessionId(String value) {
        //长度检验
        if (value.length() < 32) {
            return;// 非法格式
        }
        // Requires at least 16 bytes; the id is bytes 3 to 14, kept as 24 hex characters.
        this.sessionId = value.substring(6, 30);
        Logger.debug("BLE-------", this.sessionId);
    }

    /**
     * 单批次上传本地保存的抽烟数据
     */
    public synchronized void uploadPendingSmokes(boolean skipIfNotFull) {
        // Only one upload chain runs at a time, and none starts during a batch transfer; a skipped
        // call is not queued, and the next record frame or finished transfer calls again.
        if (sending) {
            return;
        }
        if (receiving) {
            return;
        }
        sending = true;
        // No subscribeOn is given, so the database queries in flatMap run on the calling thread;
        // observeOn moves the result to the io scheduler before uploadBatch runs.
        Flowable.just(1)
                .flatMap(key -> {
                    List<BleSmokeDbEntity> result = new ArrayList<>();
                    List<BleSmokeDbEntity> smokeDataLimit = BleSmokeDbHelper.getSmokeDataLimit();
                    // An empty list still reaches the subscriber, which resets sending instead of
                    // uploading.
                    if (smokeDataLimit == null || smokeDataLimit.size() == 0) {
                        return Flowable.just(result);
                    }
                    // With skipIfNotFull, fewer than 50 fetched rows means nothing is uploaded,
                    // e.g. 30 rows give an empty list; record frames pass true, while the paging
                    // in uploadBatch passes false so the remainder is sent.
                    if (skipIfNotFull) {
                        // 如果积压不足50条且传入true，不上传
                        if (smokeDataLimit.size() < 50) {
                            return Flowable.just(result);
                        }
                    }
                    // 检查是否还有更多
                    long totalCount = BleSmokeDbHelper.getSmokeCount();
                    // More remain when the table count exceeds the fetched batch; e.g. a fetched
                    // batch of 50 with 120 rows in total sets hasMoreRecords, and uploadBatch then
                    // fetches again.
                    if (totalCount > smokeDataLimit.size()) {
                        hasMoreRecords = true;
                    } else {
                        hasMoreRecords = false;
                    }
                    return Flowable.just(smokeDataLimit);
                })
                .observeOn(Schedulers.io())
                .subscribe(
                        smokeDataLimit -> {
                            if (smokeDataLimit != null && smokeDataLimit.size() > 0) {
                                uploadBatch(smokeDataLimit);
                            } else {
                                sending = false;
                            }
                        },
                        throwable -> {
                            // A failure in the query chain resets sending, so a later call can try
                            // again.
                            sending = false;
                            AnalyticsManager.getInstance()
                                    .create()
                                    .put("ble_json", "发送抽烟数据失败")
                                    .put("ble_class", TAG)
                                    .put("ble_line", "418")
                                    .put("ble_msg", throwable.getMessage())
                                    .trackInternal("error_app_ble",true);
                        }
                );
    }

    /**
     * 上传一批数据
     */
    public void uploadBatch(final List<BleSmokeDbEntity> records) {
        // The current time in milliseconds, as a string, is the first field of the request.
        SendSmokeEntity entity = new SendSmokeEntity(System.currentTimeMillis() + "", records);
        BleSendSmokeDataApi api = new BleSendSmokeDataApi(entity);
        Flowable<ObjectResponse<Object>> observable = ApiClient.send(api.build());
        observable.subscribe(response -> {
                    if (response.isSuccess()) {
                        // Rows are removed only after a successful response, using the id of the
                        // last record in the batch; an unsuccessful response or an error leaves
                        // them stored for a later attempt.
                        BleSmokeDbHelper.deleteSmokeDataByLastId(records.get(records.size() - 1).id);
                        // sending must be cleared before the recursive call, or
                        // uploadPendingSmokes would return at its first check.
                        sending = false;
                        // 如果还有更多，继续上传
                        if (hasMoreRecords) {
                            uploadPendingSmokes(false);
                        } else {
                            if (callback != null) {
                                // onClear is called only when no further rows were left at the
                                // time the batch was fetched.
                                callback.onClear();
                            }
                        }
                    } else {
                        sending = false;
                    }
                },
                throwable -> {
                    sending = false;
                    AnalyticsManager.getInstance()
                            .create()
                            .put("ble_json", "发送抽烟数据失败")
                            .put("ble_class", TAG)
                            .put("ble_line", "461")
                            .put("ble_msg", throwable.getMessage())
                            .trackInternal("error_app_ble",true);
                });
    }

    // ==================== 数据解析 ====================

    /**
     * 设备状态
     */
    private void handleDeviceStatus(String value) {
        // Byte 3 equal to 00 means started; any other value, or a frame too short to hold byte 3,
        // reports stopped.
        if (value.length() >= 8 && "00".equals(value.substring(6, 8))) {
            // 开始状态
            if (listener != null) {
                // Listener calls are posted to the main thread, so they run after the current
                // frame has been fully handled.
                Flowable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> {
                            listener.onSmokeStarted();
                        });
            }
        } else if (listener != null) {
            // 停止状态
            Flowable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        listener.onSmokeStopped();
                    });
        }
    }

    /**
     * 上下电事件
     */
    private void handleEvent(String value) {
        // A frame shorter than four bytes is taken as a reset signal rather than ignored.
        if (value.length() < 8) {
            if (listener != null) {
                Flowable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> {
                            listener.onReset();
                        });
            }
            return;//非法
        }
        // Byte 3 selects the event: 00 and 01 report the switch state, 03 and 04 the power state,
        // each also setting isActive; other values change nothing.
        String type = value.substring(6, 8);
        switch (type) {
            case "00":
                isActive = false;
                notifySwitchChanged(0);
                break;
            case "01":
                isActive = true;
                notifySwitchChanged(1);
                break;
            case "03":
                isActive = false;
                notifyPowerChanged(0);
                break;
            case "04":
                isActive = true;
                notifyPowerChanged(1);
                break;
        }
    }

    /**
     * 上下电事件-开关
     */
    private void notifySwitchChanged(int status) {
        Flowable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // The listener is read when the posted task runs, so one set or cleared in
                    // between is the one used.
                    if (listener != null) {
                        listener.onSwitchChanged(status);
                    }
                });
    }

    /**
     * 上下电事件-开机
     */
    private void notifyPowerChanged(int status) {
        Flowable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (listener != null) {
                        listener.onPowerChanged(status);
                    }
                });
    }

    /**
     * 模式变更
     */
    private void handleModeChange(String value) {
        // Needs five bytes: byte 3 becomes mode and is passed to the listener together with byte
        // 4.
        if (value.length() < 10) {
            return;// 非法格式
        }
        String currentTemp = value.substring(6, 8);
        String currentColor = value.substring(8, 10);
        this.mode = currentTemp;// 更新模式
        if (listener != null) {
            Flowable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        listener.onModeChanged(currentTemp, currentColor);
                    });
        }
    }

    /**
     * 处理单条抽烟记录
     */
    private void handleRecord(String value) {
        if (value.length() < 10) {
            return;// 非法格式
        }
        // The control key is the command byte plus the next two, e.g. AA0B0201… gives 0B0201;
        // getTasteCode then reads byte 4.
        String control = value.substring(2, 8);
        switch (control) {
            // The 01 variants pass an empty string, the 02 variants pass byte 4 from getTasteCode.
            case "0B0101":
                if (callback != null) {
                    Flowable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(tick -> {
                                callback.onError("");
                            });
                }
                break;
            case "0B0102":
                if (callback != null) {
                    Flowable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(tick -> {
                                callback.onNotify("");
                            });
                }
                break;
            case "0B0201":
                if (callback != null) {
                    Flowable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(tick -> {
                                callback.onError(getTasteCode(value));
                            });
                }
                break;
            case "0B0202":
                if (callback != null) {
                    Flowable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(tick -> {
                                callback.onNotify(getTasteCode(value));
                            });
                }
                break;
            case "0B10FF":
                // 解析记录
                BleSmokeEntity entity = parseRecord(value);
                // parseRecord returns null for frames under 19 bytes, and then nothing is saved or
                // reported.
                if (entity == null) {
                    return;
                }
                // The single record is saved before the notifier and the posted callback see it;
                // afterwards uploadPendingSmokes(true) uploads only once at least 50 rows are
                // fetched.
                List<BleSmokeEntity> list = new ArrayList<>();
                list.add(entity);
                // 1. 保存本地
                saveToDatabase(list);
                // 2. 通知 UI
                dataStore.onSmokeData(list);
                if (callback != null) {
                    Flowable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(tick -> {
                                callback.onSmoke(entity);
                            });
                }
                // 3. 上传本地已有数据
                uploadPendingSmokes(true);
                break;
        }
    }

    /**
     * 处理批量数据
     */
    private void handleRecordBatch(String value) {
        // A batch frame must carry both record slots, 19 bytes in all.
        if (value.length() < 38) {
            return;// 非法格式
        }
        // 每帧最多解析出两条记录
        List<BleSmokeEntity> list = parseRecordList(value);
        // Paging example: five records on the device give full frames at indexes 0 and 2, then a
        // frame at index 4 with one record and one empty slot, which ends the transfer.
        receiving = true;
        // 收到两条有效记录，继续拉取下一批
        if (list.size() == 2) {
            // 保存到批次列表
            pendingSmokes.addAll(list);
            batch.addAll(list);
            // Records are flushed in chunks of 200, so a long transfer is not held only in memory;
            // e.g. 250 records save 200 here and the last 50 when the transfer ends.
            if (batch.size() >= 200) {
                saveToDatabase(batch);
                batch.clear();
            }
            // Each full frame moves two records forward and at once asks for the next pair; paging
            // continues only while frames keep returning two records.
            recordIndex += 2;
            requestRecordAt(recordIndex);
        } else {
            // Fewer than two records ends the transfer, so a device whose last frame is full must
            // still answer one more request with empty slots.
            recordIndex = 0;
            pendingSmokes.addAll(list);
            batch.addAll(list);
            if (batch.size() > 0) {
                saveToDatabase(batch);
                batch.clear();
            }
            //发送给订阅的外界
            receiving = false;
            if (pendingSmokes.size() > 0) {
                // The notifier receives only today's records, while the callback receives every
                // record of the transfer.
                dataStore.onSmokeData(filterToday(pendingSmokes));
                if (callback != null) {
                    Flowable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(tick -> {
                                // pendingSmokes is emptied only when the posted task runs, after
                                // the callback has read it.
                                callback.onSmokeBatch(pendingSmokes);
                                pendingSmokes.clear();
                            });
                } else {
                    pendingSmokes.clear();
                }

            }
            // Called after receiving was cleared, so stored rows can be uploaded if at least 50
            // are fetched.
            uploadPendingSmokes(true);
        }
    }

    /**
     * 过滤只保留今天的数据
     */
    private List<BleSmokeEntity> filterToday(List<BleSmokeEntity> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        List<BleSmokeEntity> result = new ArrayList<>();
        // The check compares strings, which follows time order only when getTodayDate and the
        // record times share the fixed-width yyyy-MM-dd layout; records dated after today also
        // pass.
        String todayStart = DateHelper.getTodayDate() + " 00:00:00";
        for (BleSmokeEntity entity : list) {
            // Records without a time are dropped.
            if (TextUtils.isEmpty(entity.time)) {
                continue;
            }
            if (entity.time.compareTo(todayStart) >= 0) {
                result.add(entity);
            }
        }
        return result;
    }

    /**
     * 保存本地抽烟数据
     */
    private void saveToDatabase(List<BleSmokeEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // Location, address and user id are read once and shared by every row of the call, while
        // the connected device address is read again for each row.
        String latitude = LocationManager2.getInstance().getCachedLatitude();
        String longitude = LocationManager2.getInstance().getCachedLongitude();
        String userId = LoginManager.getInstance().getUserId();
        List<BleSmokeDbEntity> result = new ArrayList<>();
        String address = LocationManager2.getInstance().getCachedAddress();
        for (BleSmokeEntity smoke : list) {
            BleSmokeDbEntity entity = new BleSmokeDbEntity(//
                    BleConnectionManager.getInstance().getConnectedAddress(),
                    smoke.tasteCode,
                    smoke.duration, //抽烟时长
                    smoke.time, //烟的时间
                    "1",
                    address, //地址
                    longitude, //经度
                    latitude,//纬度
                    smoke.originalData, //原始数据
                    userId,//用户编号
                    ""
            );
            result.add(entity);
        }
        BleSmokeDbHelper.saveSmokeData(result);
    }

    private String getTasteCode(String value) {
        // Returns byte 4 of the frame, or an empty string when the frame is shorter than five
        // bytes.
        if (value.length() < 10) {
            return "";
        }
        String temp = value.substring(8, 10);
        return temp;
    }

    // ==================== 解析方法 ====================

    private BleSmokeEntity parseRecord(String value) {
        if (value.length() < 38) {
            return null;
        }
        // Record layout: bytes 5 to 8 are the timestamp, byte 9 the taste code and byte 10 the
        // duration.
        String timestamp = value.substring(10, 18);
        String time = BleCommandBuilder.formatTimestamp(timestamp, "yyyy-MM-dd HH:mm:ss");
        String tasteCode = value.substring(18, 20);
        String duration = value.substring(20, 22);
        // Duration is one hex byte from 0 to 255; BigDecimal.valueOf(0.1f) widens the float to
        // 0.10000000149011612, so for 1E (30) the product is 3.0000000447…, which is then passed
        // to formatOneDecimal.
        BigDecimal data = BigDecimal.valueOf(Integer.valueOf(duration, 16));
        BigDecimal ratio = BigDecimal.valueOf(0.1f);
        String formatOneDecimal = DecimalUtils.formatOneDecimal(data.multiply(ratio).toString());
        // The whole frame is kept as the record's original data.
        return new BleSmokeEntity(time, tasteCode, formatOneDecimal, value);
    }

    private List<BleSmokeEntity> parseRecordList(String value) {
        if (value.length() < 38) {
            return new ArrayList<>();
        }
        List<BleSmokeEntity> result = new ArrayList<>();
        //第1条记录
        String timestamp1 = value.substring(10, 18);
        // The first slot is bytes 5 to 10 and the second bytes 13 to 18, each with the same
        // timestamp, taste and duration layout as parseRecord.
        String tasteCode1 = value.substring(18, 20);
        String duration1 = value.substring(20, 22);
        String first = timestamp1 + tasteCode1 + duration1;
        // A slot of twelve F characters is empty and yields no record, so a frame returns zero,
        // one or two records.
        if (!"FFFFFFFFFFFF".equalsIgnoreCase(first)) {
            String time = BleCommandBuilder.formatTimestamp(timestamp1, "yyyy-MM-dd HH:mm:ss");
            BigDecimal data = BigDecimal.valueOf(Integer.valueOf(duration1, 16));
            BigDecimal ratio = BigDecimal.valueOf(0.1f);
            String formatOneDecimal = DecimalUtils.formatOneDecimal(data.multiply(ratio).toString());
            result.add(new BleSmokeEntity(time, tasteCode1, formatOneDecimal, value));
        }
        //第2条记录
        String timestamp2 = value.substring(26, 34);
        String tasteCode2 = value.substring(34, 36);
        String duration2 = value.substring(36, 38);
        String second = timestamp2 + tasteCode2 + duration2;
        if (!"FFFFFFFFFFFF".equalsIgnoreCase(second)) {
            String time = BleCommandBuilder.formatTimestamp(timestamp2, "yyyy-MM-dd HH:mm:ss");
            BigDecimal data = BigDecimal.valueOf(Integer.valueOf(duration2, 16));
            BigDecimal ratio = BigDecimal.valueOf(0.1f);
            String formatOneDecimal = DecimalUtils.formatOneDecimal(data.multiply(ratio).toString());
            // Only the first record keeps the frame as original data; the second gets an empty
            // string.
            result.add(new BleSmokeEntity(time, tasteCode2, formatOneDecimal, ""));
        }
        return result;
    }

    /**
     * 重置
     */
    public void reset() {
        // clear disposes every held subscription but leaves the container usable, so start can add
        // new ones after a reset.
        sessionId = "";
        try {
            if (disposables != null && !disposables.isDisposed()) {
                disposables.clear();
            }
        } catch (Exception e) {
            Logger.error("Disposable 多次失败");
            AnalyticsManager.getInstance()
                    .create()
                    .put("ble_json", "")
                    .put("ble_class", TAG)
                    .put("ble_line", "885")
                    .put("ble_msg", "Disposable 多次失败")
                    .trackInternal("error_app_ble",true);
        }
        // After this, writes and subscriptions do nothing until start supplies a new client.
        bleClient = null;
    }
}
