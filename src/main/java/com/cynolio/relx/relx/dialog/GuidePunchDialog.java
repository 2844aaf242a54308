/*
 * Prompt with a "more" action and a close icon, whose taps GuidePunchDialog_ViewBinding forwards
 * to the two annotated methods. The "more" path records an analytics event, navigates to linkUrl
 * and sets clicked before dismissing, so onDismiss skips the outside listener for that dismissal.
 * The close path leaves the flag false, so the listener fires.
 */
package com.cynolio.relx.relx.dialog;

import android.content.Context;

import butterknife.OnClick;

import com.zenvelix.common.base.BusinessPopDialog;
import com.cynolio.relx.relx.R;

import unnamed.RouterUtils;
import unnamed.SensorsAnalytics;

public class GuidePunchDialog extends BusinessPopDialog {

    public interface OnDismissListener {
        void onDismiss();
    }

    private OnDismissListener listener;
    private boolean clicked = false;

    private String linkUrl;

    public GuidePunchDialog(Context context, String linkUrl) {
        super(context);
        this.linkUrl = linkUrl;
    }

    public void setListener(OnDismissListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_more)
    public void onMTvMoreClicked() {
        SensorsAnalytics.eventBuilder().track2("old_user_smokecard_click");
        RouterUtils.navigate(linkUrl);
        clicked = true;
        dismiss();
    }

    @OnClick(R.id.iv_dialog_close)
    public void onMIvDialogCloseClicked() {
        dismiss();
    }

    @Override
    public void onDismiss() {
        if (listener != null && !clicked) {
            listener.onDismiss();
        }
        // Cleared after each dismissal so the next one is judged on its own.
        clicked = false;
        super.onDismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_guide_punch;
    }
}
