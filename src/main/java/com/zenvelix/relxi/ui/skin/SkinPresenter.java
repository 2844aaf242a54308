package com.zenvelix.relxi.ui.skin;

import android.os.Bundle;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.SkinItemInfo;
import com.zenvelix.relxi.data.UserSkinInfo;
import com.zenvelix.relxi.data.api.GetSkinListApi;
import com.zenvelix.relxi.data.api.PostUserCheckSkinApi;

import java.io.File;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.ListResponse;
import unnamed.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ObjectResponse;
import unnamed.SkinManager;

/**
 * Drives the skin screen. It loads the paged list, owns the single adapter, and receives both the
 * adapter's clicks and the download callbacks.
 */
public class SkinPresenter extends BusinessPresenter<SkinContract.SkinView> implements SkinManager.SkinDownLoadListener, SkinAdapter.SkinAdapterListener, SkinContract.IPresenter {

    /**
     * Pages start at 1. Page 1 replaces the list, and later pages append to it.
     */
    private int page = 1;
    private int pageSize = 20;
    private SkinAdapter adapter;
    private SkinItemInfo selectedSkin;
    /**
     * Whether the running download updates a skin rather than applying a selected one. Only a
     * selection sets the user skin before its download, so only a selection is rolled back.
     */
    private boolean isUpdate;

    public void loadFirstPage() {
        view.showLoading();
        page = 1;
        requestSkinList();
    }

    public void loadNextPage() {
        // The page number is advanced before the request is sent.
        page += 1;
        requestSkinList();
    }

    private void requestSkinList() {
        ApiClient.execute(new GetSkinListApi(page, pageSize).build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ListResponse<SkinItemInfo>>() {
                    @Override
                    public void accept(ListResponse<SkinItemInfo> response) throws Exception {
                        view.hideLoading();
                        if (response.isSuccess()) {
                            // The last item flagged as checked becomes selectedSkin. When no item
                            // is flagged, the previous selection is kept.
                            updateSelectedSkin(response.getData());
                            // One adapter is created and reused, because the view attaches it only
                            // the first time.
                            if (adapter == null) {
                                adapter = new SkinAdapter(R.layout.relxi_item_skin, SkinPresenter.this);
                            }
                            // A first-page load clears the old rows, so a refresh replaces the
                            // list rather than appending duplicates.
                            if (page == 1) {
                                adapter.getData().clear();
                            }
                            adapter.addData(response.getData());
                            view.showSkinList(adapter);
                        } else {
                            if (page > 1) {
                                page -= 1;
                            }
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        if (page > 1) {
                            page -= 1;
                        }
                        view.hideLoading();
                        ToastUtils.showShort(R.string.relxi_request_error);
                    }
                });
    }

    private void updateSelectedSkin(List<SkinItemInfo> items) {
        for (SkinItemInfo item : items) {
            if (item.getIsCheck() == 1) {
                selectedSkin = item;
            }
        }
    }

    /**
     * Nothing happens without a selected skin. When NetworkUtils.isConnected() returns false, a toast is
     * shown and no download starts.
     */
    public void downloadSelectedSkin(boolean isUpdate) {
        if (selectedSkin == null) {
            return;
        }

        if (!NetworkUtils.isConnected()) {
            restoreSelectedSkin();
            ToastUtils.showShort("网络状态异常,请确保网络连接状态");
            return;
        }
        // The listener is registered before downloading so that onStart and the progress callbacks
        // reach this presenter. One left by a failed download is removed first, so it is not added
        // twice.
        SkinManager.getInstance().removeOnSkinDownLoadListener(this);
        SkinManager.getInstance().addOnSkinDownLoadListener(this);
        SkinManager.getInstance().downloadSkin(selectedSkin.getDownloadUrl(), selectedSkin.getSkinId(), isUpdate);
    }

    private void checkSkinOnServer(String skinId) {
        ApiClient.execute(new PostUserCheckSkinApi(skinId).build(), view.bindUntilDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ObjectResponse<PostUserCheckSkinApi.Entity>>() {
                    @Override
                    public void accept(ObjectResponse<PostUserCheckSkinApi.Entity> response) throws Exception {
                        // The listener is removed on every outcome, so later downloads do not call
                        // back into this presenter.
                        SkinManager.getInstance().removeOnSkinDownLoadListener(SkinPresenter.this);
                        if (response.isSuccess()) {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            SkinManager.getInstance().setUserSkinFromItem(selectedSkin);
                            ToastUtils.showShort("皮肤已加载完成");
                        } else {
                            // A failed check rolls back to the previous user skin, undoing the
                            // skin set when it was selected.
                            restoreSelectedSkin();
                            ToastUtils.showShort("盯，系统开了个小差\n请再次敲击唤醒系统");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        SkinManager.getInstance().removeOnSkinDownLoadListener(SkinPresenter.this);
                        restoreSelectedSkin();
                        ToastUtils.showShort("盯，系统开了个小差\n请再次敲击唤醒系统");
                    }
                });
    }

    @Override
    public void onSkinSelected(SkinItemInfo skinItem) {
        if (skinItem == null || view == null) {
            return;
        }

        selectedSkin = skinItem;
        isUpdate = false;

        // The user skin is set before the download. restoreSelectedSkin puts the previous one back
        // if the skin does not arrive or the confirmation fails.
        SkinManager.getInstance().setUserSkinFromItem(skinItem);
        // When NetworkUtils.isWifiConnected() returns false, the user confirms first and the download starts
        // from the dialog.
        if (!NetworkUtils.isWifiConnected()) {
            view.showNetWorkConfirmDialog(false);
        } else {
            downloadSelectedSkin(false);
        }
    }

    @Override
    public void onSkinUpdate(SkinItemInfo skinItem) {
        if (skinItem == null || view == null) {
            return;
        }

        selectedSkin = skinItem;
        isUpdate = true;
        if (!NetworkUtils.isWifiConnected()) {
            view.showNetWorkConfirmDialog(true);
        } else {
            downloadSelectedSkin(true);
        }
    }

    @Override
    public void onSkinUnlock(SkinItemInfo info) {
        if (info == null || view == null) {
            return;
        }

        view.showUnLockSkinDialog(info.getUnlockTip(), info.getUnlockRuleTarget());
    }

    /**
     * Puts back the user skin from before a selection whose skin did not arrive: no network, the
     * download declined, or a failed download, unzip or confirmation.
     */
    public void restoreSelectedSkin() {
        if (!isUpdate) {
            SkinManager.getInstance().restoreLastUserSkin();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * A failed download or unzip leaves the listener registered, since SkinManager is still
     * iterating its listeners during those callbacks; it is removed with the screen.
     */
    @Override
    public void onDestroy() {
        SkinManager.getInstance().removeOnSkinDownLoadListener(this);
        super.onDestroy();
    }

    @Override
    public void onUserDefaultSkinRefresh(UserSkinInfo info) {

    }

    @Override
    public void onStart() {
        // Marks the downloading skin as checked and opens the progress dialog at 0%.
        if (adapter != null && selectedSkin != null) {
            adapter.selectSkin(selectedSkin);
        }
        if (view != null) {
            view.showDownLoading("0%", true);
        }
    }

    @Override
    public void onProgress(long progress, long max) {
        if (view != null) {
            // For example, 512 of 2048 gives 0.25 and shows "25%". The cast truncates, so 99.9
            // shows "99%".
            view.showDownLoading((int) ((progress / (max * 1.0f)) * 100) + "%", false);
        }
    }

    @Override
    public void onFinish(File file) {
        if (view != null) {
            view.hideDownLoading();
        }
    }

    @Override
    public void onError() {
        if (view != null) {
            view.hideDownLoading();
            restoreSelectedSkin();
            // Reloads page one so the list shows the state left after the failed download.
            loadFirstPage();
            ToastUtils.showShort("下载失败,请尝试重新下载");
        }
    }

    /**
     * The server is told about the skin only after it has been unzipped.
     */
    @Override
    public void onUnzipSuccess() {
        if (selectedSkin == null) {
            return;
        }

        checkSkinOnServer(selectedSkin.getSkinId());
    }

    @Override
    public void onUnZipFailed() {
        restoreSelectedSkin();
        ToastUtils.showShort("解压失败,请尝试重新下载");
    }
}
