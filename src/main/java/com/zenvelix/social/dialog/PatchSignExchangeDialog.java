/*
 * Centered popup with cancel, close and go-use buttons. Cancel and close dismiss it, while go-use
 * only calls the listener given to the constructor and leaves the popup showing.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.Gravity;

import butterknife.OnClick;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;

public class PatchSignExchangeDialog extends BusinessPopDialog {

    public interface OnGoUseListener {
        void onGoUse();
    }

    /**
     * Set only in the constructor. Go-use taps call it directly, so it must be non-null.
     */
    private OnGoUseListener listener;

    public PatchSignExchangeDialog(Context context, OnGoUseListener listener) {
        super(context);
        this.listener = listener;

        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.social_dialog_patch_sign_tips;
    }

    @OnClick(R2.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    /**
     * Unlike cancel and close, this does not call dismiss(). Any further step is left to the listener.
     */
    @OnClick(R2.id.tv_go_use)
    public void onTvGoUseClicked() {
        listener.onGoUse();
    }

    @OnClick(R2.id.iv_close)
    public void onIvCloseClicked() {
        dismiss();
    }
}
