/*
 * A small blurred status popup that shows a device message given through setDeviceMsg. Its single
 * button dismisses the popup and logs the click.
 */
package com.zenvelix.relxi.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.widget.BlurImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DensityUtil;

public class BleStatusDialog extends BusinessPopDialog {

    private TextView deviceMsgView;
    private BlurImageView blurView;

    public BleStatusDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.relxi_dialog_ble_status;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // This dialog uses a smaller 13dp radius and a different dark tint from the other popups.
        blurView = (BlurImageView) findView(R.id.iv_blus);
        blurView.setRoundRadius(DensityUtil.dp2px(13.0f));
        blurView.setForegroundColor(Color.parseColor("#981E1E1E"));
        // The tv_ok button only dismisses the dialog and logs the click.
        TextView cancelButton = (TextView) findView(R.id.tv_ok);
        deviceMsgView = (TextView) findView(R.id.tv_device_msg);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void loadBlur(View contentView) {
        super.onAfterInit();
        blurView.startLoadBitmap(contentView);
    }

    /**
     * Needs initView to have run first, since deviceMsgView is assigned there.
     */
    public void setDeviceMsg(String msg) {
        deviceMsgView.setText(msg);
    }
}
