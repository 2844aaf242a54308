/*
 * Loads the user's count threshold and reminder status from the server when created, and saves
 * changes to either one. A single cached bean, smokeNum, is shared: loadSmokeNum fills it,
 * handleSaveResult updates it after a successful save, and toggleDayRemind reads it to pick the
 * next status. Each success also copies the changed value into the data store reached through
 * BleConnectionManager and hands the bean back to the view through refreshSmokeView. Each request
 * shows the loading state first and hides it on both success and error.
 */
package com.zenvelix.relxi.ui.setsmokenum;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.common.dialog.NotifyPermissionDialog;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.SmokeNumBean;
import com.zenvelix.relxi.data.api.GetSmokeNumApi;
import com.zenvelix.relxi.data.api.SetSmokeNumApi;

import unnamed.ApiClient;
import unnamed.BleConnectionManager;
import io.reactivex.functions.Consumer;
import unnamed.NotificationUtil;
import unnamed.ObjectResponse;

public class SetSmokeNumPresenter extends BusinessPresenter<SetSmokeNumContract.SmokeNumView>
        implements SetSmokeNumContract.IPresenter {

    /**
     * Last known server state; null until a load or a save succeeds.
     */
    private SmokeNumBean smokeNum;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Loading starts as soon as the presenter is created, before any user action.
        loadSmokeNum();
    }

    public void loadSmokeNum(){
        mView.showLoading();
        ApiClient.request(new GetSmokeNumApi().build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<SmokeNumBean>>() {
                    @Override
                    public void accept(ObjectResponse<SmokeNumBean> response) throws Exception {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            // The bean is cached for later saves and toggles, and its status is
                            // mirrored into the BleConnectionManager data store.
                            smokeNum = response.getBody();
                            BleConnectionManager.getInstance().getDataManager().getDataStore().setNotifyEnabled(smokeNum.getStatusOn());
                            // Passing true makes the view write the loaded count into the field.
                            mView.refreshSmokeView(smokeNum, true);
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        ToastUtils.showShort(R.string.relxi_request_error);
                    }
                });
    }

    /**
     * Either argument may be null: the edit button sends only a count, and the reminder toggle
     * sends only a status. handleSaveResult applies only the non-empty ones.
     */
    public void saveSmokeNum(final String status, final String smokeNum) {
        mView.showLoading();
        ApiClient.request(new SetSmokeNumApi(status, smokeNum).build(), mView.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> response) throws Exception {
                        mView.hideLoading();
                        handleSaveResult(response, status, smokeNum);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        ToastUtils.showShort(R.string.relxi_request_error);
                    }
                });
    }

    private void handleSaveResult(ObjectResponse<Object> response, String status, String smokeNum){
        if (!response.isSuccess()) {
            ToastUtils.showShort(response.getMessage());
            return;
        }
        // A save can succeed before any load has, so an empty bean is created to hold the new
        // values.
        if (this.smokeNum == null) {
            this.smokeNum = new SmokeNumBean();
        }

        if (!TextUtils.isEmpty(status)) {
            // The status string comes from toggleDayRemind, for example "1" after a status of 0.
            this.smokeNum.status = Integer.valueOf(status);
            BleConnectionManager.getInstance().getDataManager().getDataStore().setNotifyEnabled(this.smokeNum.getStatusOn());
            if (this.smokeNum.getStatusOn()) {
                ToastUtils.showShort(mView.getUIContext().getString(R.string.relxi_setting_smoke_push_open));
            } else {
                ToastUtils.showShort(mView.getUIContext().getString(R.string.relxi_setting_smoke_push_close));
            }

        }

        if (!TextUtils.isEmpty(smokeNum)) {
            this.smokeNum.num = Integer.valueOf(smokeNum);
            // The new count also becomes the threshold in the BleConnectionManager data store.
            BleConnectionManager.getInstance().getDataManager().getDataStore().setCountThreshold(this.smokeNum.num);

            ToastUtils.showShort(mView.getUIContext().getString(R.string.relxi_setting_smoke_success));
        }

        // Passing false leaves the field text as it is; it already shows the saved count, and a
        // status-only save has no count to write.
        mView.refreshSmokeView(this.smokeNum, false);
    }

    public void toggleDayRemind(){
        // There is nothing to toggle until a load or a save has filled the cache.
        if (smokeNum == null) {
            return;
        }
        if (!smokeNum.getStatusOn()) {
            // Only switching on needs notification permission; without it, a dialog asks for it
            // and no request is sent.
            if (!NotificationUtil.isNotificationEnabled(mView.getUIContext())) {
                new NotifyPermissionDialog(mView.getUIContext(), 0, mView.getUIContext().getString(R.string.common_open_tip_set_smoke_num)).showDialog();
                return;
            }
        }
        // (status + 1) % 2 flips the value: 0 becomes "1" and 1 becomes "0". The count is null, so
        // only the status is saved.
        saveSmokeNum((smokeNum.status + 1) % 2 + "", null);
    }
}
