/*
 * Shows the dialog_certify_tips layout as a BusinessPopDialog, adding nothing beyond choosing that
 * layout.
 */
package com.zenvelix.mine.dialog;

import android.content.Context;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.mine.R;

public class CertifyTipsDialog extends BusinessPopDialog {
    public CertifyTipsDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_certify_tips;
    }
}
