/*
 * Confirmation popup over a blurred, tinted background. Cancel closes it, while the ok button does
 * nothing until a caller gives it a listener through setOnClickOkListener. Views are looked up in
 * onViewCreated, so the setter and loadBackground need that step to have run first.
 */
package com.zenvelix.relxi.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.widget.BlurImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DensityUtil2;

/**
 * 通用确认弹窗
 */
public class NetWorkConfirmDialog extends BusinessPopDialog {
    private TextView cancelButton;
    private TextView okButton;
    private BlurImageView blurImageView;

    public NetWorkConfirmDialog(Context ctx) {
        super(ctx);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        blurImageView = view.findViewById(R.id.bv_blur);
        blurImageView.setForegroundColor(getContext().getResources().getColor(R.color.relxi_color_66000000));
        blurImageView.setRoundRadius(DensityUtil2.dp2px(29.0F));
        cancelButton = view.findViewById(R.id.tv_cancel);
        okButton = view.findViewById(R.id.tv_ok);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * A null listener leaves any earlier ok listener in place. The given listener is attached as
     * is, so it has to dismiss the dialog itself if that is wanted.
     */
    public void setOnClickOkListener(View.OnClickListener listener){
        if(listener != null){
            okButton.setOnClickListener(listener);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.relxi_dialog_net_work_confirm;
    }

    @Override
    public void loadBackground(View view) {
        // Resets the inherited background before the blur view samples the given view.
        super.resetBackground();
        blurImageView.startLoadBitmap(view);
    }

}
