/*
 * Keeps one process-wide Bluetooth LE link to the device stored for the logged-in user. connect
 * runs at most one attempt at a time, guarded by the connecting and connected flags. On success it
 * resets BleSmokeManager, tells listeners, discovers services to choose an OTA upgrader and starts
 * the data stream. Any error on the link goes through retryConnect, which clears the state,
 * reports the failure and schedules reconnectLast after 30 seconds while a login and device
 * address exist. init must run before connect, and the server check in checkConnectState can
 * decide whether to connect.
 */
package unnamed;

import com.blankj.utilcode.util.LogUtils;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.Timeout;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.melnovan.coreui.ui.dialog.EDialog;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.api.CheckConnectBleApi;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class BleConnectionManager {
    private static final String TAG = BleConnectionManager.class.getSimpleName();

    /**
     * Holds every subscription this manager starts: the link, service discovery, retry hops and
     * reconnect timers. clear in connect and disconnect cancels all of them at once, while leaving
     * the composite usable for later adds.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private RxBleClient bleClient;
    private RxBleDevice connection;
    private EDialog dialog;
    private OtaUpgrader protocol;

    private String connectedAddress;

    /**
     * These are HashSets, so adding the same listener twice registers it once; a listener stays
     * registered until its owner removes it.
     */
    private Set<StateListener> connectListeners = new HashSet<>();
    private Set<BleStateListener> stateListeners = new HashSet<>();

    /**
     * Written both on the main thread and on the reconnect timer's thread, and read by any caller,
     * so they are kept volatile.
     */
    private volatile boolean connected = false;
    private volatile boolean connecting = false;

    private BleSmokeManager dataManager;

    private BleConnectionManager() {
        dataManager = new BleSmokeManager();
    }

    public static BleConnectionManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM initializes Holder only on the first getInstance call, giving one lazily created
     * instance without locking.
     */
    static class Holder {
        private static final BleConnectionManager INSTANCE = new BleConnectionManager();
    }

    public BleSmokeManager getDataManager() {
        return dataManager;
    }

    public OtaUpgrader getProtocol() {
        return protocol;
    }

    public void addConnectListener(StateListener listener) {
        connectListeners.add(listener);
    }

    public void removeConnectListener(StateListener listener) {
        connectListeners.remove(listener);
    }

    public void addStateListener(BleStateListener listener) {
        stateListeners.add(listener);
    }

    public void removeStateListener(BleStateListener listener) {
        stateListeners.remove(listener);
    }

    //###################################################################
    // client相关
    //###################################################################

    public String getConnectedAddress() {
        return connectedAddress;
    }

    /**
     * 初始化蓝牙客户端
     */
    public void init(Context context) {
        bleClient = RxBleClient.create(context);
    }

    /**
     * 获取蓝牙客户端
     */
    public RxBleClient getBleClient() {
        if (bleClient == null) {
            throw new RuntimeException("请先调用onInit方法");
        }
        return bleClient;
    }

    /**
     * 检查蓝牙
     */
    public void checkBluetooth(Context context, boolean isUserLogin) {
        // With Bluetooth on there is nothing to ask the user, so it only tries to restore the
        // stored device.
        if (BluetoothUtils.isBluetoothEnabled()) {
            reconnectLast();
            return;
        }

        String address = LoginManager.getInstance().getDeviceAddress();

        // 没有设备地址时直接返回
        if (isUserLogin && TextUtils.isEmpty(address)) {
            return;
        }


        if (!BluetoothUtils.isBluetoothSupported()) {
            ToastUtils.showShort(R.string.relxi_ble_disable);
            AnalyticsManager.getInstance().newEvent()
                    .put("", "")
                    .put("ble_class", "BleManager")
                    .put("", "177")
                    .put("", R.string.relxi_ble_disable)
                    .trackInternal("error_app_ble", true);
            return;
        }

        // The dialog field remembers the last prompt, so repeated calls do not stack a second one
        // while it is showing.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        if (!BluetoothUtils.isBluetoothEnabled() && ActivityUtils.isActivityAlive(context)) {
            EDialog.Builder builder = new EDialog.Builder(context);
            builder.setStyle(EDialog.Style.IOS_DIALOG_STYLE)
                    .setTitle(context.getString(R.string.relxi_ble_open_title))
                    .setMessage((CharSequence) context.getString(R.string.relxi_ble_open))
                    .setNegativeText(R.string.relxi_cancle)
                    .setPositiveText(R.string.relxi_confirm)
                    .setNegativeListener(new EDialog.OnClickListener() {
                        @Override
                        public void onClick(Object o) {

                        }
                    })
                    .setPositiveListener(new EDialog.OnClickListener() {
                        @Override
                        public void onClick(Object o) {
                            BluetoothUtils.enableBluetooth();
                        }
                    });
            dialog = new EDialog(context, builder);

            dialog.show();
        }
    }

    /**
     * 关闭弹框
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing() && ActivityUtils.isActivityAlive(dialog.getContext())) {
            dialog.dismiss();
        }
    }

    /**
     * 重连
     */
    public void reconnectLast() {
        if (isConnected()) {
            return;
        }

        String address = LoginManager.getInstance().getDeviceAddress();
        if (TextUtils.isEmpty(address)) {
            return;
        }

        // Reconnects only when the per-user setting read from AppSpCache allows it; autoConnect
        // true marks the attempt as automatic for listeners.
        if (AppSpCache.isRelxiDerailEnabled(LoginManager.getInstance().getUserId())) {
            connect(address, true);
        }
    }

    /**
     * When foreground is true, it dismisses any enable prompt and connects to the stored address
     * without the AppSpCache check used by reconnectLast. It then calls onConnected on every state
     * listener whether or not a link exists. When false, it re-runs checkBluetooth on the top
     * activity and calls onDisconnected.
     */
    public void onAppStateChanged(boolean foreground) {
        if (foreground) {
            dismissDialog();
            String address = LoginManager.getInstance().getDeviceAddress();
            if (!TextUtils.isEmpty(address)) {
                connect(address, true);
            }
            for (BleStateListener listener : stateListeners) {
                if (listener != null) {
                    listener.onConnected();
                }
            }
        } else {
            Activity activity = ActivityTracker.getTopActivity();
            if (ActivityUtils.isActivityAlive(activity)) {
                checkBluetooth(activity, false);
            }

            for (BleStateListener listener : stateListeners) {
                if (listener != null) {
                    listener.onDisconnected();
                }
            }
        }
    }

    //###################################################################
    // 连接相关
    //###################################################################

    /**
     * 连接设备
     */
    public synchronized void connect(final String address, final boolean autoConnect) {

        // synchronized plus these flags ensure a single attempt: a call while one is pending or a
        // link is up returns without effect, and the caller gets no feedback.
        if (connecting || connected) {
            return;
        }

        connecting = true;
        // Cancels leftovers from an earlier attempt, including a pending 30-second reconnect
        // timer.
        disposables.clear();

        // bleClient is used directly here, so init must have run or this throws
        // NullPointerException.
        connection = bleClient.getBleDevice(address);
        // false asks Android for a direct connection that fails after the 15-second timeout; this
        // method's own autoConnect flag is only handed to listeners. The error consumer also
        // receives the error RxAndroidBle emits when an established link drops, so a later
        // disconnection also leads to retryConnect.
        disposables.add(connection
                .establishConnection(false, new Timeout(15, TimeUnit.SECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBleConnection>() {
                    @Override
                    public void accept(RxBleConnection rxBleConnection) throws Exception {
                        connected = true;
                        connectedAddress = address;
                        dataManager.reset();
                        // An upgrader from the previous link is released here; discoverServices
                        // may create a new one for this link.
                        if (protocol != null) {
                            protocol.release();
                            protocol = null;
                        }
                        connecting = false;

                        for (StateListener listener : connectListeners) {
                            if (listener != null) {
                                listener.notifyResultMessage(autoConnect, address);
                            }
                        }

                        // 获取BLE服务
                        discoverServices(rxBleConnection);
                        // Streaming starts right after discovery is subscribed, not after it
                        // completes, so protocol may still be null while data already flows.
                        dataManager.start(rxBleConnection);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        retryConnect(address, autoConnect);
                    }
                }));
    }

    /**
     * Hops through Observable.just onto the main thread, so the reset and failure callbacks run
     * there like the success path. The subscription joins disposables, so a clear before it runs
     * cancels the whole retry.
     */
    private void retryConnect(final String address, final boolean autoConnect) {
        //需要重新连接
        disposables.add(Observable.just(1)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        connected = false;
                        connecting = false;
                        dataManager.reset();
                        if (protocol != null) {
                            protocol.release();
                            protocol = null;
                        }
                        connectedAddress = "";

                        for (StateListener listener : connectListeners) {
                            if (listener != null) {
                                listener.notifyFailure(autoConnect, address);
                            }
                        }

                        // Starts the delayed chain: each failed attempt schedules another
                        // reconnect 30 seconds later. The chain ends when a link succeeds, when
                        // disconnect clears the timer, or when a check in scheduleReconnect or
                        // reconnectLast fails.
                        scheduleReconnect();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                    }
                }));
    }

    /**
     * Gives up when the user is logged out or no device address is stored. Observable.timer runs
     * on RxJava's computation scheduler, so reconnectLast and connect are entered from that
     * thread.
     */
    private void scheduleReconnect() {
        if (!LoginManager.getInstance().isLogin()) {
            return;
        }

        if (TextUtils.isEmpty(LoginManager.getInstance().getDeviceAddress())) {
            return;
        }

        disposables.add(Observable.timer(30, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        reconnectLast();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.w(new Object[]{TAG, throwable.toString()});
                    }
                }));
    }

    /**
     * 获取BLE服务
     */
    public void discoverServices(RxBleConnection rxBleConnection) {
        // Takes the first service whose UUID matches either OTA service and builds the matching
        // upgrader. When none matches, protocol stays null, and discovery errors are ignored.
        disposables.add(rxBleConnection
                .discoverServices()
                .subscribe(new Consumer<RxBleDeviceServices>() {
                    @Override
                    public void accept(RxBleDeviceServices rxBleDeviceServices) throws Exception {
                        List<BluetoothGattService> services = rxBleDeviceServices.getBluetoothGattServices();

                        if (services != null && services.size() > 0) {
                            for (BluetoothGattService service : services) {
                                if (BleOtaUpgrader.SERVICE_UUID.equals(service.getUuid())) {
                                    protocol = new BleOtaUpgrader();
                                    protocol.setConnection(rxBleConnection);
                                    break;
                                } else if (BleOtaUuids.OTA_SERVICE_UUID.equals(service.getUuid())) {
                                    protocol = new BleOtaUpgrader2();
                                    protocol.setConnection(rxBleConnection);
                                    break;
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    /**
     * 是否已连接
     */
    public boolean isConnected() {
        return connected;
    }

    /**
     * 连接中
     */
    public boolean isConnecting() {
        return connecting;
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // Resets the same state as the failure path but schedules no reconnect. Clearing
        // disposables disposes the connection subscription, which closes the RxAndroidBle link and
        // cancels any pending reconnect timer.
        connected = false;
        connecting = false;

        dataManager.reset();

        if (protocol != null) {
            protocol.release();
            protocol = null;
        }
        connectedAddress = "";

        try {
            disposables.clear();
        } catch (Exception e) {
            LogUtils.wTag("", new Object[0]);
        }
    }

    //###################################################################
    // api
    //###################################################################

    public void checkConnectState(final String address, final boolean autoConnect) {
        // Asks the server through CheckConnectBleApi whether this address may connect, and the
        // result goes to handleCheckResult. A network error gives every listener a localized
        // request-error message.
        NetworkExecutor.execute(new CheckConnectBleApi(address).build())
                .subscribe(new Consumer<ObjectResponse<CheckConnectBleApi.Entity>>() {
                    @Override
                    public void accept(ObjectResponse<CheckConnectBleApi.Entity> entity) throws Exception {
                        handleCheckResult(entity, address, autoConnect);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        for (StateListener listener : connectListeners) {
                            if (listener != null) {
                                listener.notifyStateMessage(autoConnect, AppCore.getInstance().getApplication().getString(R.string.relxi_request_error));
                            }
                        }
                    }
                });
    }

    private void notifyConnected(String address, boolean autoConnect) {
        for (StateListener listener : connectListeners) {
            if (listener != null) {
                listener.notifyResult(autoConnect);
            }
        }

        // Only an automatic check goes on to connect; otherwise listeners are told and the caller
        // decides.
        if (autoConnect) {
            connect(address, autoConnect);
        }
    }

    private void notifyDeviceBusy(boolean autoConnect) {
        for (StateListener listener : connectListeners) {
            if (listener != null) {
                listener.notifyState(autoConnect);
            }
        }
    }

    private void notifyCheckFailed(ObjectResponse<CheckConnectBleApi.Entity> entity, boolean autoConnect) {
        for (StateListener listener : connectListeners) {
            if (listener != null) {
                listener.notifyStateMessage(autoConnect, entity.getMessage());
            }
        }
    }

    /**
     * There are three outcomes: success reports and may connect, code "500" gets notifyState
     * without a message, and any other failure forwards the server's message text.
     */
    private void handleCheckResult(ObjectResponse<CheckConnectBleApi.Entity> entity, String address, boolean autoConnect) {
        if (entity.isSuccess()) {
            notifyConnected(address, autoConnect);
        } else if (entity.getCode().equals("500")) {
            notifyDeviceBusy(autoConnect);
        } else {
            notifyCheckFailed(entity, autoConnect);
        }
    }
}
