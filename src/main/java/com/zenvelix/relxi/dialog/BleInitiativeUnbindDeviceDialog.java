/*
 * A blurred confirm popup for unbinding. Cancel only dismisses. OK dismisses and then forwards the
 * click to a listener the caller sets, so the unbind action itself lives in that listener. Both
 * clicks are reported to the analytics tracker afterwards.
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

public class BleInitiativeUnbindDeviceDialog extends BusinessPopDialog {

    private TextView cancelButton;
    private TextView okButton;

    /**
     * Read when OK is clicked, not when the view is built, so it can be set before or after the
     * dialog is shown. Null makes OK only dismiss.
     */
    private View.OnClickListener unbindListener;
    private BlurImageView blurView;

    public BleInitiativeUnbindDeviceDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.relxi_dialog_ble_initiative_unbind;
    }

    /**
     * findView is a base-class lookup. The corner radius here is 29dp rather than 30dp.
     */
    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        cancelButton = (TextView) findView(R.id.tv_cancel);
        okButton = (TextView) findView(R.id.tv_ok);
        blurView = (BlurImageView) findView(R.id.bv_blur);
        blurView.setRoundRadius(DensityUtil.dp2px(29.0f));
        blurView.setForegroundColor(Color.parseColor("#98333333"));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closing.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (unbindListener != null)
                    unbindListener.onClick(v);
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
     * Replaces any earlier listener. Passing null turns OK into a plain dismiss.
     */
    public void setOnInitiativeUnbindListener(View.OnClickListener unbindListener) {
        this.unbindListener = unbindListener;
    }
}
