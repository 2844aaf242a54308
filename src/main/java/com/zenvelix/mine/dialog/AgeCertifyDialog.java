/*
 * Centred popup asking for ID-card certification. It behaves differently depending on whether the
 * user's age is already verified. A certify tap records a flag, dismisses and opens certification.
 * Any other dismissal reaches onDismiss with the flag unset. That shows a ConfirmCertifyDialog for
 * verified users and calls the listener's onCancel for unverified ones.
 */
package com.zenvelix.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;

import unnamed.AgeCertifyListener;
import unnamed.SensorsAnalytics;
import unnamed.MineRouter;

public class AgeCertifyDialog extends BusinessPopDialog {

    @BindView(R2.id.tv_certify_tip)
    TextView mTvCertifyTip;
    @BindView(R2.id.tv_certify_content)
    TextView mTvCertifyContent;

    private boolean certifyClicked = false;
    /**
     * Fixed at construction; it drives back-press, outside-tap and dismissal behaviour.
     */
    private boolean ageVerified;

    private AgeCertifyListener listener;

    public AgeCertifyDialog(Context context, boolean ageVerified) {
        super(context);
        this.ageVerified = ageVerified;
        // When already verified, back press and outside taps are disabled, so only the certify and
        // close controls remain.
        setBackPressEnable(!ageVerified);
        setOutSideDismiss(!ageVerified);
        setPopupGravity(Gravity.CENTER); // 居中
        SensorsAnalytics.getInstance().track("age_verify_into_tc");
    }

    public void setListener(AgeCertifyListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_dialog_age_certify;
    }

    @Override
    public void onDismiss() {
        // Dismissed without a certify tap: verified users get a follow-up ConfirmCertifyDialog.
        if (ageVerified && !certifyClicked) {
            new ConfirmCertifyDialog(getContext()).showPopupWindow();
        }
        // Unverified users who leave without certifying report a cancel, if a listener was set.
        if (listener != null && !certifyClicked && !ageVerified) {
            listener.onCancel();
        }
        // Reset so the next showing starts with no certify tap recorded.
        certifyClicked = false;
        super.onDismiss();
    }

    @OnClick(R2.id.tv_certify)
    public void onMTvCertifyClicked() {
        // Set before dismiss() so that onDismiss, which reads it, treats this close as a certify
        // tap rather than a cancel.
        certifyClicked = true;
        dismiss();
        MineRouter.openIdCardCertify(2, ageVerified);
    }

    @OnClick(R2.id.iv_dialog_close)
    public void onMIvDialogCloseClicked() {
        dismiss();
    }
}
