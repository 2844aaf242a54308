/*
 * Blocking prompt with two ways out: log out and quit the app, or open the ID-card certification
 * route. The constructor turns off outside-tap and back-press dismissal, so the two buttons wired
 * in onViewCreated are the only exits. Neither button dismisses the dialog itself.
 */
package com.zenvelix.mine.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.mine.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AppInfoUtil;
import unnamed.LoginManager;
import unnamed.MineRouter;

public class ConfirmCertifyDialog extends BusinessPopDialog {
    private TextView tvExit;
    private TextView tvGo;

    public ConfirmCertifyDialog(Context context) {
        super(context);
        // With both flags off, the dialog is modal: only tvExit or tvGo can move the user on.
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm_certify;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        tvExit = view.findViewById(R.id.tv_exit);
        tvGo = view.findViewById(R.id.tv_go);
        tvExit.setOnClickListener(this::onExitClicked);
        tvGo.setOnClickListener(ConfirmCertifyDialog::onGoClicked);
    }

    private void onExitClicked(View view) {
        LoginManager.getInstance().logout();
        // The exit is posted to the main looper 500 ms later, so this handler finishes first,
        // including the click tracking below, before exitApp runs.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                AppInfoUtil.exitApp();
            }
        }, 500);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Static because it reads no dialog state. The dialog stays open after routing, and the
     * arguments 2 and true go to the router as they stand.
     */
    private static void onGoClicked(View view) {
        MineRouter.openIdCardCertify(2, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
