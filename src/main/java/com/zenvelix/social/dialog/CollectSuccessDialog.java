/*
 * A centred popup confirming a successful collect. It inflates one layout, has no logic of its own
 * and can be cancelled by the user.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.zenvelix.social.R;

/**
 * 收藏成功弹窗
 */
public class CollectSuccessDialog extends BasePopupWindow {


    public CollectSuccessDialog(Context context) {
        super(context);
        setCancelable(true);
        setGravity(Gravity.CENTER);
    }

    @Override
    public View createContentView() {
        return inflate(R.layout.social_dialog_collect_success);
    }
}
