/*
 * Drives the firmware update flow. onCreate registers a callback with the Bluetooth protocol and
 * asks the device for its version. The reported version goes to OtaUpdateApi, whose non-empty url
 * marks an available update. startUpdate downloads that file and hands it to the protocol to
 * install, and protocol callbacks then report progress, completion or errors. Each protocol
 * callback re-emits through Observable.just(...).observeOn(mainThread) before it touches the view.
 * The updating flag is shared with the activity to guard leaving, and onDestroy detaches the
 * callback and releases the downloader.
 */
package com.zenvelix.relxi.ui.otaupdate;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.BleOtaVersionInfo;
import com.zenvelix.relxi.data.api.OtaUpdateApi;

import java.io.File;

import unnamed.ApiClient;
import unnamed.BleConnectionManager;
import io.reactivex.functions.Consumer;
import unnamed.FirmwareDownloader;
import io.reactivex.schedulers.Schedulers;
import unnamed.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ObjectResponse;
import io.reactivex.Observable;
import unnamed.OtaCallback;
import unnamed.UploadCallback;

public class OtaUpdatePresenter extends BusinessPresenter<OtaUpdateContract.OtaUpdateView> implements OtaUpdateContract.IPresenter {

    /**
     * Created anew on each startUpdate and released in onDestroy.
     */
    private FirmwareDownloader downloader;
    /**
     * Becomes true only once the downloader sends a message, and is reset on start, file and
     * error. onDestroy cancels the download only while it is true.
     */
    private boolean downloading = false;
    /**
     * Set only when the server returns a non-empty url, just before newVersionShow reveals the
     * update button that leads to startUpdate.
     */
    private String downloadUrl;
    /**
     * Written by the protocol and download callbacks and read by the activity's back handling.
     * volatile makes each write visible to the reading thread.
     */
    private volatile boolean updating = false;

    @Override
    public void onCreate(Bundle state) {


        // Without a protocol the screen goes straight to the no-update state. No callback is
        // registered and no version is requested.
        if (BleConnectionManager.getInstance().getProtocol() == null) {
            view.noVersionShow();
            return;
        }

        BleConnectionManager.getInstance().getProtocol().setCallback(new OtaCallback() {
            @Override
            public void onVersionReceived(BleOtaVersionInfo prevInfo, String newVersion) {
                // Logs the thread the callback arrives on.
                Logger.log("ble", Thread.currentThread().getName());

                // The emitted value only carries the call onto the main thread. The consumer uses
                // the captured newVersion, and fetchUpdateInfo then touches the view.
                Observable.just(newVersion)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                fetchUpdateInfo(newVersion);
                            }
                        });
            }

            @Override
            public void onVersionFailed(int errorCode) {
                Observable.just(Integer.valueOf(errorCode))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer s) throws Exception {
                                view.noVersionShow();
                            }
                        });


            }

            @Override
            public void onError(int errorCode) {
                // The flag is cleared on the callback's own thread before the fail state is
                // posted, so back is no longer guarded even before the screen updates.
                updating = false;
                Observable.just(Integer.valueOf(errorCode))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                view.setUpdateFail();
                            }
                        });
            }

            @Override
            public void onProgress(int progress) {
                Observable.just(Integer.valueOf(progress))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                // For example, progress 42 formats the updating string with "42%",
                                // the same format updateShow starts with "0%".
                                view.setProgressText(view.getUIContext().getString(R.string.relxi_ble_updating, integer + "%"));
                            }
                        });


            }

            @Override
            public void onComplete() {
                updating = false;
                // The emitted value is ignored. It only moves updateSuccess onto the main thread.
                Observable.just(Integer.valueOf(1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                view.updateSuccess();
                            }
                        });

            }
        });

        // The callback is registered first so the reply to this request reaches onVersionReceived
        // or onVersionFailed.
        startChecking();
    }

    private void startChecking() {
        if (BleConnectionManager.getInstance().getProtocol() == null) {
            return;
        }

        BleConnectionManager.getInstance().getProtocol().requestVersion();
    }

    private void installFirmware(File file) {
        if (BleConnectionManager.getInstance().getProtocol() == null) {
            return;
        }
        // The outcome arrives through the OtaCallback set in onCreate: onProgress, then onComplete
        // or onError.
        BleConnectionManager.getInstance().getProtocol().startUpgrade(file);
    }

    private void fetchUpdateInfo(String currVer) {
        if (BleConnectionManager.getInstance().getProtocol() == null) {
            return;
        }
        // Loading is shown here and hidden in both the success and the error consumer.
        view.showLoading();
        ApiClient.execute(
                new OtaUpdateApi(currVer, BleConnectionManager.getInstance().getConnectedAddress()).build(),
                view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<OtaUpdateApi.Entity>>() {
                    @Override
                    public void accept(ObjectResponse<OtaUpdateApi.Entity> response) throws Exception {
                        view.hideLoading();
                        // An update counts as available only if the call succeeded, the body is
                        // non-null and the url is non-empty. Any other response, including an
                        // empty url, shows the no-update state.
                        if (response.isSuccess() && response.getBody() != null && !TextUtils.isEmpty(response.getBody().url)) {
                            downloadUrl = response.getBody().url;
                            view.newVersionShow();
                        } else {
                            view.noVersionShow();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        view.noVersionShow();
                        // A failed request is shown as no update, plus a short error toast.
                        ToastUtils.showShort(R.string.relxi_request_error);
                    }
                });
    }

    public void startUpdate() {
        // The flag is set before the download so the back guard also covers the download phase. It
        // is cleared only by the download's onError or the protocol's onError or onComplete.
        updating = true;
        downloadFirmware(downloadUrl);
    }

    public boolean isUpdating() {
        return updating;
    }

    private void downloadFirmware(String newUrl) {
        // Builds a downloader for the stored url into the fixed file name update.bin_ota, using
        // the view's context.
        downloader = new FirmwareDownloader.Builder()
                .setUrl(newUrl)
                .setResumable(true)
                .setOverwrite(false)
                .setFileName("update.bin_ota")
                .setCacheEnabled(false)
                .setAutoRetry(false)
                .build(view.getUIContext());
        downloader.subscribeOn(Schedulers.io())
                .subscribe(new UploadCallback() {
                    @Override
                    public void onStart() {
                        // onStart marks the download as not yet active. Only onMessage sets
                        // downloading to true.
                        downloading = false;
                    }

                    @Override
                    public void onMessage(String message) {
                        downloading = true;
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize, boolean isChunked) {

                    }

                    @Override
                    public void onResult(boolean success) {

                    }

                    @Override
                    public void onFile(File file) {
                        downloading = false;
                        // Hands the downloaded file to the protocol. If the protocol is gone,
                        // installFirmware returns and updating stays true.
                        installFirmware(file);
                    }

                    @Override
                    public void onError(Exception error) {
                        downloading = false;
                        // A download error ends the update, so the activity stops guarding back
                        // and shows the fail state with a toast.
                        updating = false;
                        ToastUtils.showShort(R.string.relxi_request_error);
                        view.setUpdateFail();
                    }
                });

        // The callback is subscribed before start so no download event is missed.
        downloader.start();
    }

    @Override
    public void onDestroy() {
        // Detaches the callback so later protocol events no longer reach this presenter's view.
        if (BleConnectionManager.getInstance().getProtocol() != null) {
            BleConnectionManager.getInstance().getProtocol().setCallback(null);
        }
        if (downloader != null) {
            // An active download is cancelled first. The downloader is always released once it
            // exists.
            if (downloading) {
                downloader.cancel();
            }
            downloader.release();
        }
        super.onDestroy();
    }
}
