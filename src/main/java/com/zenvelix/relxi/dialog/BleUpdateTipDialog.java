/*
 * Popup that asks the user about a device update, in one of two modes chosen by type. A type of 1
 * shows the optional update text with an update button; any other value shows the forced update
 * text with an exit button. Tapping ok runs the optional ConfirmListener and closes the popup, and
 * cancel only closes it.
 */
package com.zenvelix.relxi.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.zenvelix.relxi.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 版本更新提示
 */
public class BleUpdateTipDialog extends BasePopupWindow implements View.OnClickListener {
    private int type;
    private BleUpdateTipDialog.ConfirmListener listener;
    private TextView tipView;
    private TextView okButton;
    private TextView cancelButton;

    public BleUpdateTipDialog(Context context, int type, BleUpdateTipDialog.ConfirmListener listener) {
        super(context);
        this.listener = listener;
        this.type = type;
        // Views are looked up right after super returns, so the content view must already exist by
        // then.
        tipView = (TextView) findViewById(R.id.tv_tip);

        okButton = (TextView) findViewById(R.id.tv_ok);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Example: type 2 falls to the else branch and gets the forced text and the exit label.
        if (this.type == 1) {
            tipView.setText(context.getString(R.string.relxi_ble_dialog_update_tip));
            okButton.setText(R.string.relxi_ble_dialog_update_ok);
        } else {
            tipView.setText(context.getString(R.string.relxi_ble_dialog_update_force));
            okButton.setText(R.string.relxi_ble_dialog_update_exit);
        }
    }

    @Override
    public View createContentView() {
        return inflateView(R.layout.relxi_dialog_ble_update_tip);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            if (listener != null) listener.onConfirm();
            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
        // Reached for every click, including ids other than ok and cancel, after any dismiss
        // above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
