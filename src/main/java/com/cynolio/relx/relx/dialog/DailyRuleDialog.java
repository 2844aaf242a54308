/*
 * Instruction popup whose only behaviour is closing: bindContentView finds iv_close in the root
 * view supplied by the base class and routes its taps to onCloseClicked.
 */
package com.cynolio.relx.relx.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenvelix.common.base.BusinessPopDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cynolio.relx.relx.R;

/**
 * <p>
 * 每日任务规则弹框
 * </p>
 *
 */
public class DailyRuleDialog extends BusinessPopDialog {

    private ImageView closeButton;

    public DailyRuleDialog(Context context) {
        super(context);
    }

    @Override
    public void bindContentView(View rootView) {
        // The base binding runs first, and iv_close is then looked up in the same root view.
        super.bindContentView(rootView);
        closeButton = rootView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    /**
     * dismiss() runs first, then the tap is reported to analytics.
     */
    private void onCloseClicked(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain iv_close, because bindContentView sets a listener on the
        // looked-up view without a null check.
        return R.layout.dialog_dialy_task_instruction;
    }
}
