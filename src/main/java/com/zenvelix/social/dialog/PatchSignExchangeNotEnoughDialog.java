/*
 * Centered popup that only inflates its layout and defines no click handlers or listener of its
 * own.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.Gravity;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;

public class PatchSignExchangeNotEnoughDialog extends BusinessPopDialog {
    public PatchSignExchangeNotEnoughDialog(Context context) {
        super(context);

        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.social_dialog_patch_sign_exchange_not_enough;
    }
}
