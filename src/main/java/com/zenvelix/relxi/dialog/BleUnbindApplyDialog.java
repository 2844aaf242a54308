/*
 * A centred popup whose confirm view only dismisses it, with the click wired through Butter Knife.
 */
package com.zenvelix.relxi.dialog;

import android.content.Context;
import android.view.Gravity;

import butterknife.OnClick;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.relxi.R;

public class BleUnbindApplyDialog extends BusinessPopDialog {

    public BleUnbindApplyDialog(Context context) {
        super(context);
        // Centres the popup. This runs after the base constructor has finished.
        setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.relxi_dialog_ble_unbundling_apply;
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        dismiss();
    }
}
