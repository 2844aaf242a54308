/*
 * Confirm/cancel prompt whose OK button forwards the click to an optional caller-supplied
 * listener. Each button first dismisses the dialog. OK then calls the listener, and each button
 * finally records the click for analytics.
 */
package com.zenvelix.mine.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.mine.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ConfirmChangePhoneDialog extends BusinessPopDialog {
    private TextView tvOk;
    private TextView tvCancel;
    private View.OnClickListener okClickListener;

    public ConfirmChangePhoneDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm_change_phone;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        tvOk = view.findViewById(R.id.tv_ok);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOk.setOnClickListener(this::onOkClicked);
        tvCancel.setOnClickListener(this::onCancelClicked);

    }


    /**
     * The dialog is dismissed before the callback runs. With no listener set, OK behaves exactly
     * like cancel.
     */
    private void onOkClicked(View v) {
        dismiss();
        if (okClickListener != null) {
            okClickListener.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCancelClicked(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Can be set any time before the click. The latest value wins, and null clears it.
     */
    public void setOnOkClickListener(View.OnClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }
}
