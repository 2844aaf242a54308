/*
 * Centered notice whose confirm button dismisses it. That click is wired by
 * NeedAgreePrivacyDialog_ViewBinding, not in this class.
 */
package com.zenvelix.mine.dialog;

import android.content.Context;
import android.view.Gravity;

import butterknife.OnClick;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;

public class NeedAgreePrivacyDialog extends BusinessPopDialog {

    public NeedAgreePrivacyDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_dialog_need_agree_privacy;
    }

    @OnClick(R2.id.tv_confirm)
    public void onViewClicked() {
        dismiss();
    }
}
