/*
 * Popup that tells the user how to unlock an item, with a tip text over a rounded, tinted blur.
 * Cancel just closes it. Go closes it and then navigates through RouterUtils to the route string
 * passed to the constructor. Both buttons report the click to analytics after their action.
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
import unnamed.RouterUtils;

/**
 * <p>告知用户要去如何解锁弹窗</p>
 */

public class SkinUnlockDialog extends BusinessPopDialog {
    private BlurImageView blurImageView;
    private TextView tipsView;
    private TextView cancelButton;
    private TextView goButton;

    public SkinUnlockDialog(Context context, String tips, String route) {
        super(context);
        tipsView = (TextView) findViewById(R.id.tv_tips);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        goButton = (TextView) findViewById(R.id.tv_go);
        blurImageView = (BlurImageView) findViewById(R.id.bv_blur);
        blurImageView.setRoundRadius(DensityUtil.dp2px(29.0F));
        // ARGB string whose first byte is alpha, so the gray tint is partly see-through.
        blurImageView.setForegroundColor(Color.parseColor("#98333333"));
        tipsView.setText(tips);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The route argument is captured here and used unchanged when go is tapped; whatever was
        // passed in, including null, goes straight to RouterUtils.
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                RouterUtils.navigate(route);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void loadBackground(View backgroundView) {
        super.resetBackground();
        blurImageView.startLoadBitmap(backgroundView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.relxi_dialog_skin_unlock;
    }

}
