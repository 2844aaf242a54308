/*
 * Shows a check-in success card whose message, points line, image and go-button label are all set
 * by the caller through setters, while skip only dismisses it. The setters and
 * setOnGoClickListener write to views found in initView, so they must be called after initView has
 * run, or they hit null fields. Back presses and outside touches do not close it.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.GlideUtils;

/**
 * 打卡成功弹窗
 */
public class CheckInCardSuccessDialog extends BusinessPopDialog {
    private TextView skipButton;
    private TextView goButton;
    private TextView tipsText;
    private TextView coinText;
    private ImageView imageView;

    public CheckInCardSuccessDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setTipsText(String text) {
        tipsText.setText(text);
    }

    /**
     * A zero coin leaves the text as the layout had it; any other value, such as 5, shows "积分+5".
     */
    public void setCoinText(int coin) {
        if (coin != 0) {
            coinText.setText("积分+" + coin);
        }
    }

    public void setImage(String url) {
        // The placeholder mipmap shows while the image loads or if loading fails.
        GlideUtils.loadImageWithPlaceholder(url, imageView, R.mipmap.icon_goods_place_hold);
    }

    public void setGoText(String goText) {
        goButton.setText(goText);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        skipButton = contentView.findViewById(R.id.tv_skip);
        goButton = contentView.findViewById(R.id.tv_go);
        tipsText = contentView.findViewById(R.id.tv_tips);
        coinText = contentView.findViewById(R.id.tv_coin);
        imageView = contentView.findViewById(R.id.iv_img);

        bindSkipClick();
    }

    /**
     * Replaces any earlier listener on the go button. The dialog does not dismiss itself on that
     * tap, so the listener must close it if needed.
     */
    public void setOnGoClickListener(View.OnClickListener listener) {
        goButton.setOnClickListener(listener);
    }

    private void bindSkipClick() {
        skipButton.setOnClickListener(v -> onSkipClick(v));
    }

    /**
     * Only closes the dialog and reports the tap; no caller callback runs here.
     */
    private void onSkipClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_in_card_success_normal;
    }
}
