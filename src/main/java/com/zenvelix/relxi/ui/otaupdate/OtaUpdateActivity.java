/*
 * Runs the screen for checking and installing a firmware update on a connected Bluetooth device,
 * with all work delegated to OtaUpdatePresenter. The presenter switches the screen between states
 * through the view methods. Each state method sets the info text and chooses which of the tip,
 * update and go views are visible. Tapping update asks for confirmation, switches to the updating
 * state and then tells the presenter to start. While the presenter reports an update in progress,
 * both the system back key and the back icon show a confirmation dialog instead of leaving, and
 * confirming it finishes the screen.
 */
package com.zenvelix.relxi.ui.otaupdate;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.dialog.BleUpdateTipDialog;

import unnamed.BleConnectionManager;
import unnamed.LoginManager;
import unnamed.SensorsAnalytics;

public class OtaUpdateActivity extends BusinessMvpActivity<OtaUpdatePresenter> implements OtaUpdateContract.OtaUpdateView {

    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_update)
    TextView mTvUpdate;
    @BindView(R.id.tv_go_relxi)
    TextView mTvGoRelxi;

    @Override
    public int getContentViewId() {
        return R.layout.relxi_activity_otaupdate;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.relxi_color_111111)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_update)
    public void onMTvUpdateClicked() {
        // With no protocol connection the tap does nothing, so no dialog is shown and the
        // presenter is never asked to start.
        if (BleConnectionManager.getInstance().getProtocol() == null) {
            return;
        }
        // The second argument selects the dialog variant: this confirmation uses 1 and the leave
        // warning in showBackTip uses 2.
        BleUpdateTipDialog bleUpdateTipDialog=new BleUpdateTipDialog(this, 1, new BleUpdateTipDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The screen switches to the updating state before the presenter starts, so it
                // shows 0% right away. Later progress callbacks overwrite only the info text.
                updateShow();
                mPresenter.startUpdate();
                SensorsAnalytics.eventBuilder()
                        .put("result", "点击升级")
                        .track2("OTA_update");
            }
        });
        bleUpdateTipDialog.setGravity(Gravity.CENTER);
        bleUpdateTipDialog.show();
    }

    @OnClick(R.id.tv_go_relxi)
    public void onMTvGoRelxiClicked() {
        LoginManager.getInstance().openPage(this, "PAGE_RELXI", false);
    }

    @Override
    public void newVersionShow() {
        mTvInfo.setText(getString(R.string.relxi_ble_new_version));
        mTvUpdate.setVisibility(View.VISIBLE);
        mTvGoRelxi.setVisibility(View.GONE);
        mTvTip.setVisibility(View.GONE);
    }

    @Override
    public void noVersionShow() {
        mTvInfo.setText(getString(R.string.relxi_ble_no_version));
        mTvUpdate.setVisibility(View.GONE);
        mTvGoRelxi.setVisibility(View.VISIBLE);
        mTvTip.setVisibility(View.GONE);
    }

    /**
     * Not part of the view contract and only called from the update confirmation. It hides both
     * buttons, so the only way out while updating is back, which is guarded.
     */
    public void updateShow() {
        // Uses the same format string the presenter fills on each progress callback, starting here
        // at "0%".
        mTvInfo.setText(getString(R.string.relxi_ble_updating,"0%"));
        mTvTip.setVisibility(View.VISIBLE);
        mTvTip.setText(getString(R.string.relxi_ble_update_tip));
        mTvGoRelxi.setVisibility(View.GONE);
        mTvUpdate.setVisibility(View.GONE);
    }

    @Override
    public void updateSuccess() {
        mTvInfo.setText(getString(R.string.relxi_ble_update_success));
        mTvTip.setVisibility(View.VISIBLE);
        mTvTip.setText(getString(R.string.relxi_ble_update_success_tip));
        mTvGoRelxi.setVisibility(View.VISIBLE);
        mTvUpdate.setVisibility(View.GONE);
    }

    @Override
    public void setProgressText(String text) {
        mTvInfo.setText(text);
    }

    @Override
    public void setUpdateFail() {
        mTvInfo.setText(getString(R.string.relxi_ble_update_fail));
        mTvTip.setVisibility(View.VISIBLE);
        mTvTip.setText(getString(R.string.relxi_ble_update_fail_tip));
        mTvGoRelxi.setVisibility(View.GONE);
        mTvUpdate.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // While the presenter's updating flag is set, leaving takes an extra confirmation.
        // Otherwise the default back handling runs.
        if(mPresenter.isUpdating()){
            showBackTip();
        }else{
            super.onBackPressed();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back icon follows the same rule as the system back key, so neither route skips the
        // warning during an update.
        if(mPresenter.isUpdating()){
            showBackTip();
        }else{
            super.onBackPressed();
        }
    }

    private void showBackTip(){
        BleUpdateTipDialog bleUpdateTipDialog = new BleUpdateTipDialog(this, 2, new BleUpdateTipDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                SensorsAnalytics.eventBuilder()
                        .put("result", "升级中断")
                        .track2("OTA_update");
                // Records the interruption event before closing the screen. Nothing here stops the
                // update itself.
                finish();
            }
        });
        bleUpdateTipDialog.setGravity(Gravity.CENTER);
        bleUpdateTipDialog.show();
    }
}
