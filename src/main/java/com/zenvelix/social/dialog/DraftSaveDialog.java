/*
 * Bottom sheet asking what to do with a draft. Save and give up each pass their own code to the
 * listener, cancel passes nothing, and every button closes the dialog.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.Gravity;

import butterknife.OnClick;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;

public class DraftSaveDialog extends BusinessPopDialog {

    private SaveChoiceListener listener;

    /**
     * The listener is called without a null check, so the caller must pass one for save and give
     * up to work.
     */
    public DraftSaveDialog(Context context, SaveChoiceListener listener) {
        super(context);
        this.listener = listener;
        setGravity(Gravity.BOTTOM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.social_dialog_draft_save;
    }

    @OnClick(R2.id.tv_save)
    public void onMTvSaveClicked() {
        listener.onChoice(0);
        dismiss();
    }

    @OnClick(R2.id.tv_give_up)
    public void onMTvGiveUpClicked() {
        listener.onChoice(1);
        dismiss();
    }

    @OnClick(R2.id.tv_cancel)
    public void onMTvCancelClicked() {
        dismiss();
    }

    //0保存，1放弃
    public interface SaveChoiceListener {
        void onChoice(int choice);
    }
}
