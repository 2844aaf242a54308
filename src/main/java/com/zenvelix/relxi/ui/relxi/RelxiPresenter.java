/*
 * Drives a device page by tying the BleConnectionManager singleton, several network APIs and the
 * page view together. onCreate hooks the smoke, state and message listeners into the connection
 * manager and loads taste animations, taste history and count settings. It then either starts a
 * scan (no bound device), shows the connected state, or closes the page. Smoke callbacks change
 * the shown taste, fetch the interaction for it and add to the running todayDuration string. The
 * interaction kept in interactBean feeds rewardInteraction and toggleLike, and publishPost chains
 * an image upload into a second request. Scan results collect in devices, which the view reads by
 * index through getDevices.
 */
package com.zenvelix.relxi.ui.relxi;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanSettings;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.common.bean.ImageEntity;
import com.zenvelix.common.bean.api.UploadImageApi;
import com.zenvelix.common.event.AppEventManager;
import com.zenvelix.common.event.DerailEvent;
import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.BleDeviceEntity;
import com.zenvelix.relxi.data.BleSmokeEntity;
import com.zenvelix.relxi.data.SmokeGifEntity;
import com.zenvelix.relxi.data.SmokeInteractBean;
import com.zenvelix.relxi.data.SmokeInteractDetailBean;
import com.zenvelix.relxi.data.SmokeNumBean;
import com.zenvelix.relxi.data.SmokeTasteEntity;
import com.zenvelix.relxi.data.UserSkinInfo;
import com.zenvelix.relxi.data.api.BleApplyUnBindApi;
import com.zenvelix.relxi.data.api.BleBindDeviceApi;
import com.zenvelix.relxi.data.api.BleHistoryApi;
import com.zenvelix.relxi.data.api.BleRemoveApi;
import com.zenvelix.relxi.data.api.FeelingGiveApi;
import com.zenvelix.relxi.data.api.GetHistoryTasteApi;
import com.zenvelix.relxi.data.api.GetSmokeNumApi;
import com.zenvelix.relxi.data.api.GetSmokeOnlineApi;
import com.zenvelix.relxi.data.api.GetSmokeTasteGifApi;
import com.zenvelix.relxi.data.api.SmokeRewardApi;
import com.zenvelix.relxi.data.local.BleSmokeDbHelper;
import com.zenvelix.relxi.dialog.BleLockDialog;
import com.zenvelix.relxi.event.EventManager;
import com.zenvelix.relxi.event.SmokeDurationEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.polidea.rxandroidble2.scan.ScanResult;
import unnamed.NetworkExecutor;
import unnamed.ListResponse;
import unnamed.ApiResponse;
import unnamed.ObjectResponse;
import unnamed.AnalyticsManager;
import unnamed.UserManager;
import unnamed.StringHelper;
import unnamed.AppSpCache;
import unnamed.WatermarkUtils;
import unnamed.DecimalUtils;
import unnamed.SkinManager;
import unnamed.DateHelper;
import unnamed.BleStateListener;
import unnamed.BleConnectionManager;
import unnamed.BleMessageListener;
import unnamed.SmokeCallback;
import unnamed.BluetoothUtils;
import unnamed.SmokeGifCache;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Publisher;
import com.blankj.utilcode.util.LogUtils;

/**
 * Presenter for the device page. It owns the scan subscription, the list of found devices, today's
 * vaping duration and the current interaction data. The callbacks it registers on
 * BleConnectionManager and SkinManager in onCreate are unregistered in onDestroy.
 */
public class RelxiPresenter extends BusinessPresenter<RelxiContract.IView> implements RelxiContract.IPresenter {
    private static final String TAG = RelxiPresenter.class.getSimpleName();
    /**
     * Devices found by the current scans, in discovery order; entries are matched by MAC address,
     * so each address appears once and keeps its index while only its rssi is refreshed.
     */
    private List<BleDeviceEntity> devices = new ArrayList<>();
    /**
     * Handle of the running scan; startScan replaces it and stopScan disposes it, but the field is
     * never reset to null, so a disposed handle can remain here.
     */
    private Disposable scanDisposable;
    /**
     * Today's total as a decimal string, built by DecimalUtils.addFormatted from smoke callbacks
     * and replaced outright by each SmokeDurationEvent; it starts at "0" rather than empty so the
     * first addition has a number to add to.
     */
    private String todayDuration = "0";
    /**
     * Holds the clear timer and the event-bus subscriptions; onDestroy clears it, so anything
     * added here stops when the page goes away.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Last interaction loaded by loadOnlineInteract; null until the first successful load, and
     * both rewardInteraction and toggleLike return early while it is null.
     */
    private SmokeInteractBean interactBean;
    /**
     * Set while a loadOnlineInteract request is in flight, so repeated notify callbacks do not
     * start overlapping requests; it is cleared on both success and error.
     */
    private boolean requestingOnline = false;
    /**
     * Set by onNotify, onError and onSmoke from SmokeGifCache; it may be null when no animation
     * matches the taste code, which getTasteName and getTasteCode handle.
     */
    private SmokeGifEntity currentTaste;//当前正在展示的主题
    /**
     * Receives data from the connection manager's data manager once onCreate registers it;
     * onDestroy sets the callback back to null.
     */
    private SmokeCallback smokeListener = new SmokeCallback() {
        @Override
        public void onNotify(String tasteCode) {
            // The lookup can return null before loadTasteGifs has filled the cache or for an
            // unknown code; the view is still called with that value.
            currentTaste = SmokeGifCache.getInstance().findGifByTaste(tasteCode);
            view.showSmokeGif(currentTaste);
            view.showEmptyState();
            // The online interaction is only requested when an animation was found, since the
            // request needs its taste_code.
            if (currentTaste != null) {
                loadOnlineInteract(currentTaste.taste_code);
            }
        }

        @Override
        public void onError(String errTasteCode) {
            // On error the detail view is shown for the failing taste, but no interaction is
            // loaded and the duration is left unchanged.
            currentTaste = SmokeGifCache.getInstance().findGifByTaste(errTasteCode);
            view.showGifDetail(currentTaste);
        }

        @Override
        public void onSmoke(BleSmokeEntity smokeEntity) {
            // A single reading is added straight to today's total, without the date check that
            // onSmokeBatch applies.
            accumulateDuration(smokeEntity.duration);
            currentTaste = SmokeGifCache.getInstance().findGifByTaste(smokeEntity.tasteCode);
            view.showGifDetail(currentTaste);
            // The single entity is wrapped in a one-element list so the same view method serves
            // both single readings and batches.
            List<BleSmokeEntity> list = new ArrayList<>();
            list.add(smokeEntity);
            view.showBluetoothDevices(list);
        }

        @Override
        public void onSmokeBatch(List<BleSmokeEntity> smokeList) {
            // A batch can hold readings from earlier days, so only those stamped today are summed
            // before being added to the total.
            accumulateDuration(sumTodayDuration(smokeList));
            view.showBluetoothDevices(smokeList);
        }

        @Override
        public void onClear() {
            // Waits two seconds before turning off the searching indicator; the timer lives in
            // disposables so onDestroy cancels it if the page closes first.
            disposables.add(Observable.timer(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            view.setSearching(false);
                        }
                    }, new Consumer<Throwable>() {
                        // Timer errors are ignored; the indicator then simply stays in its current
                        // state.
                        @Override
                        public void accept(Throwable t) throws Exception {

                        }
                    }));
        }
    };

    /**
     * Forwards text from the data store to the view as the device name; null or empty messages are
     * dropped so a blank update cannot clear the shown name.
     */
    private BleMessageListener messageListener = new BleMessageListener() {
        @Override
        public void onMessage(String msg) {
            if (!TextUtils.isEmpty(msg)) view.showBluetoothName(msg);
        }
    };

    private BleStateListener bleStateListener = new BleStateListener() {
        @Override
        public void onConnected() {
            // Scanning only makes sense before a device is bound; with a bound device the
            // connection itself is the goal, so nothing more happens here.
            if (TextUtils.isEmpty(UserManager.getInstance().getBoundDevice())) {
                //未绑定状态下要开始扫描
                view.hideNetworkError();
                startScan();
            }
        }

        @Override
        public void onDisconnected() {

        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        // The three listeners are registered before any load or scan starts, so callbacks fired by
        // the requests below already reach this presenter.
        BleConnectionManager.getInstance().getDataManager().setCallback(smokeListener);
        BleConnectionManager.getInstance().addStateListener(bleStateListener);
        BleConnectionManager.getInstance().getDataManager().getDataStore().setListener(messageListener);
        // These three requests run in parallel and each only writes into the data store or
        // SmokeGifCache; none depends on another's result.
        loadTasteGifs();
        loadHistoryTaste();
        loadSmokeNum();
        // When not connected, the manager is asked to check Bluetooth with the page context; the
        // boolean passed is false here.
        if (!BleConnectionManager.getInstance().isConnected()) {
            BleConnectionManager.getInstance().checkBluetooth(view.getUIContext(), false);
        }
        // An empty bound-device value means no device is bound: the error view is hidden and
        // scanning begins.
        if (TextUtils.isEmpty(UserManager.getInstance().getBoundDevice())) {
            view.hideNetworkError();
            startScan();
        } else {
            // With a bound device the page is only kept open if the connection is live; otherwise
            // finishPage closes it instead of showing an empty state.
            if (BleConnectionManager.getInstance().isConnected()) {
                //已连接设备
                view.showConnectedState();
            } else {
                //没有连接设备
                view.finishPage();
            }
        }
        EventManager.getInstance().subscribeSmokeDurationEvent(new Consumer<SmokeDurationEvent>() {
            @Override
            public void accept(SmokeDurationEvent smokeDurationEvent) throws Exception {
                // Each event replaces todayDuration with the event's duration plus the stored
                // total for today from BleSmokeDbHelper, so amounts added by earlier smoke
                // callbacks are overwritten rather than kept.
                todayDuration = DecimalUtils.addFormatted(smokeDurationEvent.duration, BleSmokeDbHelper.getTodaySmokeDuration());
                showSmokeDuration(todayDuration);
            }
        }).addTo(disposables);
        // Registered last, after the first scan decision, so a DerailEvent arriving later can
        // override it.
        registerEventListeners();
    }

    /**
     * 注册事件
     */
    private void registerEventListeners() {
        AppEventManager.getInstance().subscribeDerailEvent(new Consumer<DerailEvent>() {
            @Override
            public void accept(DerailEvent derailEvent) throws Exception {
                // A true state resumes Bluetooth work: scan when unbound, reconnect to the last
                // device when bound. False disconnects any live connection and stops scanning.
                if (derailEvent.state) {
                    if (TextUtils.isEmpty(UserManager.getInstance().getBoundDevice())) {
                        startScan();
                    } else {
                        BleConnectionManager.getInstance().reconnectLast();
                    }
                } else {
                    if (BleConnectionManager.getInstance().isConnected()) {
                        BleConnectionManager.getInstance().disconnect();
                    }
                    stopScan();
                }
            }
        }).addTo(disposables);
        // Assigned here rather than at its declaration, so skinListener is null until
        // registerEventListeners runs; onDestroy removes whatever is stored.
        skinListener = new SkinManager.SkinDownLoadListenerAdapter() {
            @Override
            public void onUserDefaultSkinRefresh(UserSkinInfo userSkinInfo) {
                if (userSkinInfo != null){
                    // Color.parseColor throws on a malformed or null color string; the exception
                    // is swallowed so a bad skin value leaves the tab colour as it was.
                    try {
                        view.setTabIndex(Color.parseColor(userSkinInfo.getFontColor()));
                    }catch (Exception e){}
                }
            }
        };
        SkinManager.getInstance().addOnSkinDownLoadListener(skinListener);
    }

    /**
     * Registered on the SkinManager singleton in onCreate and removed in onDestroy.
     */
    private SkinManager.SkinDownLoadListener skinListener;

    //请求一次吸烟次数与开关状态 只在Create的时候请求
    private void loadSmokeNum() {
        // Runs once per page creation; the returned count is stored as the data store's count
        // threshold and the status flag as its notify switch.
        NetworkExecutor.execute(new GetSmokeNumApi().build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<SmokeNumBean>>() {
                    @Override
                    public void accept(ObjectResponse<SmokeNumBean> response) throws Exception {
                        if (response.isSuccess()) {
                            // Only a successful response changes these settings; on failure the
                            // warning is logged and the data store keeps its previous values.
                            BleConnectionManager.getInstance().getDataManager().getDataStore().setCountThreshold(response.getBody().num);
                            BleConnectionManager.getInstance().getDataManager().getDataStore().setNotifyEnabled(response.getBody().getStatusOn());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.w(new Object[]{TAG, e.toString()});
                    }
                });
    }

    private void loadTasteGifs() {
        NetworkExecutor.execute(new GetSmokeTasteGifApi().build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<GetSmokeTasteGifApi.Entity>>() {
                    @Override
                    public void accept(ObjectResponse<GetSmokeTasteGifApi.Entity> response) throws Exception {
                        // The remind configs and the taste animation list are stored together, so
                        // a null body leaves both untouched and taste lookups in the callbacks may
                        // find nothing.
                        if (response.isSuccess() && response.getBody() != null) {
                            BleConnectionManager.getInstance().getDataManager().getDataStore().setConfig(response.getBody().vaping_remind_configs);
                            SmokeGifCache.getInstance().setGifList(response.getBody().taste_configs);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e(e);
                    }
                });
    }

    private void loadHistoryTaste() {
        NetworkExecutor.execute(new GetHistoryTasteApi().build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ListResponse<SmokeTasteEntity>>() {
                    @Override
                    public void accept(ListResponse<SmokeTasteEntity> response) throws Exception {
                        if (response.isSuccess()) {
                            // The fetched taste history is passed to the data store; failures are
                            // only logged.
                            BleConnectionManager.getInstance().getDataManager().getDataStore().recordTastes(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e(e);
                    }
                });
    }

    private void showSmokeDuration(String newDuration) {
        // Guards callbacks that arrive after the view is detached.
        if (view == null) {
            return;
        }
        // Empty input is shown as "0"; anything else goes through DecimalUtils.formatOneDecimal
        // before reaching showErrorMessage.
        if (!TextUtils.isEmpty(newDuration)) {
            view.showErrorMessage(DecimalUtils.formatOneDecimal(newDuration));
        } else {
            view.showErrorMessage("0");
        }
    }

    private void accumulateDuration(String newDuration) {
        // Adds to the running total and redraws in one step, so the displayed value always matches
        // todayDuration after a smoke callback.
        todayDuration = DecimalUtils.addFormatted(todayDuration, newDuration);
        showSmokeDuration(todayDuration);
    }

    /**
     * Folds the durations of today's entries into one decimal string starting from "0"; a null
     * list yields "0". For three entries where one has an empty time, that one is skipped and the
     * other two are added.
     */
    private String sumTodayDuration(List<BleSmokeEntity> smokeList) {
        String sumDuration = "0";
        if (smokeList == null) return "0";
        for (BleSmokeEntity smoke : smokeList) {
            // isToday rejects entries with no time, so those never count towards the sum.
            if (isToday(smoke)) {
                sumDuration = DecimalUtils.addFormatted(sumDuration, smoke.duration);
            }
        }
        return sumDuration;
    }

    private boolean isToday(BleSmokeEntity smokeEntity) {
        // The comparison is a plain string compareTo against the date plus " 00:00:00", so it only
        // orders correctly when smoke.time uses the same fixed-width date-time format that
        // DateHelper.getTodayDate starts.
        String todayBegin = DateHelper.getTodayDate() + " 00:00:00";
        return !TextUtils.isEmpty(smokeEntity.time) && smokeEntity.time.compareTo(todayBegin) >= 0;
    }

    /**
     * 开始扫描设备
     */
    private void startScan() {
        // Scanning is gated on a per-user flag in AppSpCache; when it is off, no scan starts and
        // an existing scan is left alone.
        if (AppSpCache.isRelxiDerailEnabled(UserManager.getInstance().getUserId())) {
            ScanSettings scanSettings = new ScanSettings.Builder().build();
            ScanFilter scanFilter = new ScanFilter.Builder().build();
            // Any earlier scan is disposed first so two scan streams never feed onScanResult at
            // once.
            stopScan();
            scanDisposable = BleConnectionManager.getInstance().getBleClient().scanBleDevices(scanSettings, scanFilter)
                    .compose(view.bindUntilDestroy())
                    .subscribe(new Consumer<ScanResult>() {
                        @Override
                        public void accept(ScanResult bleDevice) throws Exception {
                            onScanResult(bleDevice);
                        }
                    }, new Consumer<Throwable>() {
                        // Scan errors are swallowed; the scan ends without telling the view and
                        // only a new startScan call resumes it.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        }
    }

    /**
     * 停止扫描设备
     */
    public void stopScan() {
        // Disposing an already disposed handle has no effect in RxJava, so stopScan may be called
        // repeatedly, as onDestroy and the DerailEvent handler do.
        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
    }

    /**
     * 绑定设备
     */
    public void bindDevice(final String macAddress, String tag) {
        // The MAC is saved as the bound device only after the server confirms; a failed response
        // leaves the user unbound, so the next onConnected or DerailEvent still scans.
        NetworkExecutor.execute(new BleBindDeviceApi(macAddress, tag).build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> objectApiResponse) throws Exception {
                        if (objectApiResponse.isSuccess()) {
                            UserManager.getInstance().setBoundDevice(macAddress);
                        } else {
                            // Failures are logged and sent as an "error_app_ble" analytics event
                            // with the response code and message; the view is not told.
                            LogUtils.e(TAG, new Object[]{"bindBleDevices error" + objectApiResponse.getCode()});
                            AnalyticsManager.getInstance().newBuilder()
                                    .put("ble_json", "bindBleDevices error" + objectApiResponse.getCode())
                                    .put("ble_class", TAG)
                                    .put("ble_line", "367")
                                    .put("ble_msg", objectApiResponse.getMessage())
                                    .trackInternal("error_app_ble", true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e(TAG, new Object[]{"bindBleDevices error"});
                        AnalyticsManager.getInstance().newBuilder()
                          .put("ble_json", "bindBleDevices error")
                          .put("ble_class", TAG)
                          .put("ble_line", "379")
                           .put("ble_msg", e.getMessage())
                          .trackInternal("error_app_ble", true);
                    }
                });
    }

    /**
     * 显示蓝牙锁弹窗
     */
    public void showBluetoothLockDialog() {
        // Does nothing when not connected, since both dialog actions talk to the connected device
        // through the data manager.
        if (BleConnectionManager.getInstance().isConnected()) {
            BleLockDialog dialog = new BleLockDialog(view.getUIContext());
            // isActive chooses the dialog: when active it offers to remove the Bluetooth lock and
            // calls unbind, otherwise it offers to add it and calls bind.
            if (BleConnectionManager.getInstance().getDataManager().isActive()) {
                dialog.setTitleText(view.getUIContext().getString(R.string.relxi_dialogutils_remove_bluetooth));
                dialog.setTipsText(view.getUIContext().getString(R.string.relxi_dialogutils_confirm_remove_bluetooth_lock));
                dialog.setOnOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BleConnectionManager.getInstance().getDataManager().unbind();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                dialog.setTitleText(view.getUIContext().getString(R.string.relxi_dialogutils_lock_bluetooth));
                dialog.setTipsText(view.getUIContext().getString(R.string.relxi_dialogutils_confirm_add_bluetooth_lock));
                dialog.setOnOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BleConnectionManager.getInstance().getDataManager().bind();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            // Refreshing is switched off while the dialog is up and switched back on by the
            // dismiss listener, so a pull-to-refresh cannot start behind it.
            dialog.showPopupWindow(view.getPageView());
            view.setRefreshing(false);
            dialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    view.setRefreshing(true);
                }
            });
        }
    }

    /**
     * 移除设备
     */
    public void removeDevice() {
        view.showLoading();
        // The server removal runs first; the loading view is hidden in both success and error
        // paths before anything else happens.
        NetworkExecutor.execute(new BleRemoveApi(UserManager.getInstance().getBoundDevice()).build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> objectApiResponse) throws Exception {
                        view.hideLoading();
                        if (objectApiResponse.isSuccess()) {
                            // After success the local binding is cleared before disconnecting and
                            // restarting the scan, so listeners that check the bound device treat
                            // the user as unbound.
                            UserManager.getInstance().setBoundDevice("");
                            BleConnectionManager.getInstance().disconnect();
                            view.hideNetworkError();
                            startScan();
                        } else {
                            // On a failed response the server message is toasted and the binding
                            // and connection stay as they were.
                            ToastUtils.showShort(objectApiResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        view.hideLoading();
                        ToastUtils.showShort(R.string.relxi_request_error);
                        AnalyticsManager.getInstance().newBuilder()
                          .put("ble_json", "removeBleDevices")
                          .put("ble_class", TAG)
                          .put("ble_line", "462")
                           .put("ble_msg", e.getMessage())
                          .trackInternal("error_app_ble", true);
                    }
                });
    }

    public void loadOnlineInteract(String tasteCode) {
        // A call made while a request is pending is dropped, not queued, so a second taste
        // notified during that time gets no interaction of its own.
        if (requestingOnline) return;
        requestingOnline = true;
        NetworkExecutor.execute(new GetSmokeOnlineApi(tasteCode).build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<SmokeInteractBean>>() {
                    @Override
                    public void accept(ObjectResponse<SmokeInteractBean> response) throws Exception {
                        // The flag is cleared before the body check so a failed or empty response
                        // still allows the next request.
                        requestingOnline = false;
                        if (response.isSuccess() && response.getBody() != null) {
                            interactBean = response.getBody();
                            view.showInteract(interactBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e(e);
                        requestingOnline = false;
                    }
                });
    }

    public String getTasteName() {
        // Falls back to a fixed label when no animation is current.
        return currentTaste == null ? "未知" : currentTaste.taste_name;
    }

    public String getTasteCode() {
        return currentTaste == null ? "" : currentTaste.taste_code;
    }

    public void rewardInteraction() {
        // Needs an interaction that carries an activity; the activity id is turned into a string
        // by concatenation for SmokeRewardApi.
        if (interactBean == null || interactBean.getActivity() == null) return;
        view.showLoading();
        String activityId = interactBean.getActivity().getId() + "";
        NetworkExecutor.execute(new SmokeRewardApi(activityId).build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<SmokeInteractDetailBean>>() {
                    @Override
                    public void accept(ObjectResponse<SmokeInteractDetailBean> response) throws Exception {
                        view.hideLoading();
                        if (response.isSuccess()) {
                            view.showInteractDetail(response.getBody());
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e(e);
                        view.hideLoading();
                        ToastUtils.showShort(R.string.relxi_request_error);
                    }
                });
    }

    public void toggleLike() {
        if (interactBean == null) return;
        view.showLoading();
        String postId = interactBean.getPost().getId() + "";
        // Flips between 0 and 1: a post with isGive 0 sends 1, a post with isGive 1 sends 0.
        int isGive = (interactBean.getPost().getIsGive() + 1) % 2;//toggle
        NetworkExecutor.execute(new FeelingGiveApi(postId, isGive + "").build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> response) throws Exception {
                        view.hideLoading();
                        // On success the local copy of the post is updated instead of being
                        // reloaded, then the detail page is redrawn from interactBean.
                        if (response.isSuccess()) {
                            if (interactBean.getPost().isAtten()) {
                                interactBean.getPost().setGiveNum(interactBean.getPost().getGiveNum() - 1);
                            } else {
                                interactBean.getPost().setGiveNum(interactBean.getPost().getGiveNum() + 1);
                            }
                            // Applies the same 0/1 flip locally so the stored state matches the
                            // value that was sent.
                            interactBean.getPost().setIsGive((interactBean.getPost().getIsGive() + 1) % 2);//toggle
                            view.showInteractDetailPage(interactBean);
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e(e);
                        view.hideLoading();
                        ToastUtils.showShort(R.string.relxi_request_error);
                    }
                });
    }

    public void publishPost(String tasteCode, String content, LocalMedia media) {
        view.showLoading();
        // Flowable.just(1) only seeds the chain: the upload step uses the single value to start
        // the image upload, and its response is fed into the bind step.
        Flowable.just(1)
                .flatMap(buildUploadStep(media))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilDestroy())
                .flatMap(buildBindStep(tasteCode, content)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> response) throws Exception {
                        view.hideLoading();
                        // Success needs a non-null body as well as a success flag; it then calls
                        // showNetworkError on the view.
                        if (response.isSuccess() && response.getBody() != null) {//发布成功
                            view.showNetworkError();
                        } else {//提示后端错误
                            ToastUtils.showShort(response.getMessage());
                            LogUtils.e(new Object[]{response.getMessage()});
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        view.hideLoading();
                        LogUtils.e(e);
                        ToastUtils.showShort(R.string.relxi_request_error);
                    }
                });
    }

    /**
     * Joins the uploaded image URLs with commas and sends them with the taste code and text to
     * BleApplyUnBindApi; for urls a, b and c the joined value is "a,b,c".
     */
    private Function<ApiResponse<ImageEntity>, Publisher<ObjectResponse<Object>>> buildBindStep(final String tasteCode, final String content) {
        return new Function<ApiResponse<ImageEntity>, Publisher<ObjectResponse<Object>>>() {
            @Override
            public Publisher<ObjectResponse<Object>> apply(ApiResponse<ImageEntity> response) throws Exception {
                // A failed upload, a missing body or a null URL list ends the chain here.
                if (response.isSuccess() && response.getBody() != null && response.getBody().img_urls != null) {
                    StringBuffer imgNames = new StringBuffer();
                    // An empty URL list leaves imgNames empty, so the request is still sent with
                    // an empty image string.
                    if (!response.getBody().img_urls.isEmpty()) {
                        for (int i = 0; i < response.getBody().img_urls.size(); i++) {
                            imgNames.append(response.getBody().img_urls.get(i));
                            if (i != response.getBody().img_urls.size() - 1)
                                imgNames.append(",");
                        }
                    }
                    return NetworkExecutor.execute(new BleApplyUnBindApi(tasteCode, content, imgNames.toString()).build(), view.bindUntilDestroy());
                } else {
                    ToastUtils.showShort(response.getMessage());
                    view.hideLoading();
                    // Returning an empty Flowable ends the chain without an item, so the final
                    // subscriber never runs; that is why the toast and hideLoading happen here.
                    return Flowable.<ObjectResponse<Object>>empty();
                }
            }
        };
    }

    /**
     * RxJava 链式编程 上传图片
     */
    private Function<Integer, Publisher<ApiResponse<ImageEntity>>> buildUploadStep(final LocalMedia media) {
        // Uploads exactly one file, taken from the picked media's path via StringHelper.
        return new Function<Integer, Publisher<ApiResponse<ImageEntity>>>() {
            @Override
            public Publisher<ApiResponse<ImageEntity>> apply(Integer integer) throws Exception {
                List<File> files = new ArrayList<>();
                String currentPath = StringHelper.getMediaPath(media);
                File file = new File(currentPath);
                // 如果配置开启 添加水印
                if (!AppSpCache.isWatermarkEnabled()) {
                    files.add(file);
                } else {
                    // When watermarking is on, the text is "@" followed by the user id, and the
                    // file at the path returned by WatermarkUtils is uploaded in place of the
                    // original.
                    String testPoint = "@" + UserManager.getInstance().getUserId();
                    String newFile = WatermarkUtils.addWatermark(view.getUIContext(), file, testPoint);
                    files.add(new File(newFile));
                }
                return NetworkExecutor.execute(new UploadImageApi(files).build(), view.bindUntilDestroy());
            }
        };
    }

    /**
     * Only asks SkinManager to fetch; the result arrives through skinListener's
     * onUserDefaultSkinRefresh, which sets the tab colour.
     */
    public void refreshSkin() {
        SkinManager.getInstance().fetchUserDefaultSkin();
    }

    /**
     * 表现发现新的设备
     */
    private void onScanResult(final ScanResult bleDevice) {
        // Results that BluetoothUtils does not accept are ignored before any list work.
        if (!BluetoothUtils.isRelxDevice(bleDevice)) {
            return;
        }
        boolean isNewDevice = true;
        for (int i = 0; i < devices.size(); i++) {
            BleDeviceEntity entity = devices.get(i);
            // Matching needs a device with a non-empty address equal to the stored one; a known
            // device gets its rssi refreshed and its index passed to showSmokeNumber. With A at 0
            // and B at 1, a fresh B result updates index 1.
            if (bleDevice.getBleDevice().getBluetoothDevice() != null && !TextUtils.isEmpty(bleDevice.getBleDevice().getBluetoothDevice().getAddress())
                    && bleDevice.getBleDevice().getBluetoothDevice().getAddress().equals(entity.macAddress)) {
                isNewDevice = false;
                entity.rssi = bleDevice.getRssi();
                view.showSmokeNumber(i);
                break;
            }
        }
        // An unmatched result is appended at the end, so indexes of earlier entries never move.
        if (isNewDevice) {
            devices.add(new BleDeviceEntity(bleDevice.getBleDevice().getBluetoothDevice().getName(), bleDevice.getBleDevice().getBluetoothDevice().getAddress(), bleDevice.getRssi()));
            view.hideSearchList();
        }
    }

    /**
     * Returns the live list, not a copy, so the view sees rssi changes and appended devices in
     * place, at the indexes onScanResult reports.
     */
    public List<BleDeviceEntity> getDevices() {
        return devices;
    }

    /**
     * 查询蓝牙的历史使用记录
     */
    public void checkBleHistory(final String macAddress) {
        // Asks the server whether the MAC has usage history: if it does, the unbind verify dialog
        // opens; otherwise showToast is called with the address. The loading view is hidden in
        // every outcome.
        NetworkExecutor.execute(new BleHistoryApi(macAddress).build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<BleHistoryApi.Entity>>() {
                    @Override
                    public void accept(ObjectResponse<BleHistoryApi.Entity> response) throws Exception {
                        view.hideLoading();
                        if (response.isSuccess()) {
                            // exist is read only after isSuccess, so a failed response goes to the
                            // toast branch instead.
                            if (response.getBody().exist) {
                                view.showUnbindVerifyDialog();
                            } else {
                                view.showToast(macAddress);
                            }
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e(e);
                        view.hideLoading();
                        ToastUtils.showShort(R.string.relxi_request_error);
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposables cancels the clear timer and the event subscriptions. Then the
        // callbacks are unhooked from the managers, the smoke session is cleared and any scan is
        // stopped.
        disposables.clear();
        BleConnectionManager.getInstance().getDataManager().setCallback((SmokeCallback) null);
        BleConnectionManager.getInstance().removeStateListener(bleStateListener);
        BleConnectionManager.getInstance().getDataManager().getDataStore().clearListener();
        SkinManager.getInstance().removeOnSkinDownLoadListener(skinListener);
        stopScan();
    }
}
