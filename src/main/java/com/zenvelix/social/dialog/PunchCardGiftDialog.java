/*
 * Popup with a draw-gift button and a close icon that behave the same way: each calls the optional
 * gift listener, if one is set, and then dismisses. The listener is supplied after construction
 * through setListener.
 */
package com.zenvelix.social.dialog;

import android.content.Context;

import butterknife.OnClick;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;

public class PunchCardGiftDialog extends BusinessPopDialog {

    public interface OnGiftListener {
        void onGift();
    }

    private OnGiftListener listener;

    /**
     * The listener is optional. Without one, both buttons still run dismiss().
     */
    public void setListener(OnGiftListener listener) {
        this.listener = listener;
    }

    public PunchCardGiftDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.social_dialog_punch_card_gift;
    }

    @OnClick(R2.id.tv_draw_gift)
    public void onMTvDrawGiftClicked() {
        if (null != listener) {
            listener.onGift();
        }
        dismiss();
    }

    @OnClick(R2.id.iv_close)
    public void onMIvCloseClicked() {
        // Closing also reports onGift, so callers get the same callback whichever control was
        // tapped.
        if (null != listener) {
            listener.onGift();
        }
        dismiss();
    }
}
