/*
 * A blurred two-button popup whose title and tip text are set by the caller after construction.
 * Cancel dismisses. OK dismisses and then calls an optional click listener. Each click is then
 * reported to the analytics tracker.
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

public class BleLockDialog extends BusinessPopDialog {

    private TextView titleView;
    private TextView tipsView;
    private TextView cancelButton;
    private TextView okButton;

    /**
     * Consulted only on OK clicks. A null value leaves OK as a plain dismiss.
     */
    private View.OnClickListener okClickListener;
    private BlurImageView blurView;

    public BleLockDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.relxi_dialog_ble_lock;
    }

    /**
     * All four text views and the blur view are looked up here. The setters below depend on this
     * having already run.
     */
    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        cancelButton = (TextView) findView(R.id.tv_cancel);
        okButton = (TextView) findView(R.id.tv_ok);
        titleView = (TextView) findView(R.id.tv_title);
        tipsView = (TextView) findView(R.id.tv_tips);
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

        // Dismiss comes first, then the caller's listener, then analytics tracking.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (okClickListener != null) {
                    okClickListener.onClick(v);
                }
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
     * titleView is assigned in initView, so calling this before that has run throws
     * NullPointerException. The same applies to setTipsText.
     */
    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setTipsText(String tips) {
        tipsView.setText(tips);
    }

    public void setOnOkClickListener(View.OnClickListener onOkClickListener) {
        this.okClickListener = onOkClickListener;
    }
}
