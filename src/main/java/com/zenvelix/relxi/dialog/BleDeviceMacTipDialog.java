/*
 * A blurred informational popup about the device code. When it is built, it recolours part of the
 * tip text and wires its close view to dismiss and report the click to the analytics tracker. The
 * blur is started separately in loadBlur.
 */
package com.zenvelix.relxi.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.widget.BlurImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DensityUtil;

public class BleDeviceMacTipDialog extends BusinessPopDialog {

    private BlurImageView blurView;

    public BleDeviceMacTipDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.relxi_dialog_device_mac_tip;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        TextView tvCode = (TextView) contentView.findViewById(R.id.tv_code);
        // Copies the text already set in the layout so a colour span can be applied to it.
        SpannableString spannableString = new SpannableString(tvCode.getText().toString());
        // setSpan throws IndexOutOfBoundsException if the layout text is shorter than 8
        // characters.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#00AF98"));
        // highlight characters 4 to 8 of the tip text
        spannableString.setSpan(colorSpan, 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCode.setText(spannableString);
        blurView = (BlurImageView) contentView.findViewById(R.id.bv_blur);
        blurView.setRoundRadius(DensityUtil.dp2px(30.0f));
        blurView.setForegroundColor(Color.parseColor("#98333333"));
        // getCloseView comes from BusinessPopDialog. The click dismisses first, then logs the view
        // click for analytics.
        getCloseView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Same blur start as the other dialogs: base onAfterInit, then bitmap capture from the content
     * view.
     */
    @Override
    public void loadBlur(View contentView) {
        super.onAfterInit();
        blurView.startLoadBitmap(contentView);
    }
}
