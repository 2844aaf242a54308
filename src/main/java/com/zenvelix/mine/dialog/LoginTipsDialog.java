/*
 * Single-button notice whose OK button dismisses it and records the click for analytics.
 * Outside-tap and back behaviour are left to the base class.
 */
package com.zenvelix.mine.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.mine.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class LoginTipsDialog extends BusinessPopDialog {
    private TextView tvOk;

    public LoginTipsDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_login_tips;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        tvOk = view.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(this::onOkClicked);

    }

    /**
     * Dismisses first, then tracks the clicked view.
     */
    private void onOkClicked(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
