/*
 * Shows a full-width sheet pinned to the bottom of the screen with two share choices and a cancel
 * button. Choosing the first or second option passes 1 or 2 to the registered ShareSelectListener.
 * It then dismisses the dialog and records the click with SensorsDataAutoTrackHelper. Cancel only
 * dismisses and records the click.
 */
package com.zenvelix.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 微信分享对话框的设计
 */
public class ShareDialog extends Dialog {

    /**
     * Read when a button is clicked, so it can be set before or after show. When it is null, the
     * option buttons still dismiss the dialog.
     */
    private ShareSelectListener listener;

    public ShareDialog(Context context) {
        super(context, R.style.coreui_DialogBottomStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog_share_select);
        // Gravity, width and margin are written into the window's attributes and applied with
        // setAttributes. Together with the zeroed decor padding, this lets the content reach both
        // screen edges.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.horizontalMargin = 0;
        params.gravity = Gravity.BOTTOM;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setGravity(Gravity.BOTTOM);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        findViewById(R.id.tv_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // 1 for the first option, matching the codes documented on onSelect.
                    listener.onSelect(1);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.tv_wxcircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(2);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setDialogClickListener(ShareSelectListener listener) {
        this.listener = listener;
    }

    public interface ShareSelectListener {

        /**
         * 选择了某一项功能
         *
         * @param type 1.微信 2.微信朋友圈
         */
        void onSelect(int type);

    }

}
