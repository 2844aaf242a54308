/*
 * Centered popup that offers to punch the card with a patch sign and reports to its listener in
 * one of two ways. It calls onPunchCard when the punch button is tapped, or onDismissWithoutPunch
 * when the popup closes any other way. The punchCardClicked flag, set by the punch button before
 * dismiss(), tells onDismiss which case applies.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.Gravity;

import butterknife.OnClick;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;

public class PatchSignTipsDialog extends BusinessPopDialog {

    public interface PatchSignTipsListener {
        void onPunchCard();

        void onDismissWithoutPunch();
    }

    private PatchSignTipsListener listener;
    private boolean punchCardClicked = false;

    public PatchSignTipsDialog(Context context, PatchSignTipsListener listener) {
        super(context);

        this.listener = listener;

        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.social_dialog_patch_sign_exchange;
    }

    @OnClick(R2.id.tv_punch_card_with_patch_sign)
    public void onTvPunchCardWithPatchSignClicked() {
        // onPunchCard runs before the flag is set, and dismiss() runs after both.
        listener.onPunchCard();
        punchCardClicked = true;
        dismiss();
    }

    @OnClick(R2.id.iv_close)
    public void onIvCloseClicked() {
        dismiss();
    }

    @Override
    public void onDismiss() {
        // Closing with the icon, or by any other dismiss path, leaves the flag false, so the
        // listener hears of a dismiss without a punch.
        if (!punchCardClicked) {
            listener.onDismissWithoutPunch();
        }

        super.onDismiss();
    }
}
