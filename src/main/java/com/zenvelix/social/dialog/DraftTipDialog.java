/*
 * Centered prompt with two buttons: one only closes it, the other opens one of three issue pages
 * picked by tipType and then closes.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.Gravity;

import butterknife.OnClick;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;

import unnamed.RouteNavigator2;

public class DraftTipDialog extends BusinessPopDialog {

    private int tipType;

    public DraftTipDialog(Context context, int tipType) {
        super(context);
        setGravity( Gravity.CENTER);

        this.tipType = tipType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.social_dialog_draft_tip;
    }


    @OnClick(R2.id.tv_no_see)
    public void onMTvNoSeeClicked() {
        dismiss();
    }

    @OnClick(R2.id.tv_see)
    public void onMTvSeeClicked() {
        // 0 opens the issue page, 1 the taste page, and any other value, negative ones included,
        // the product page.
        if (tipType == 0) {
            RouteNavigator2.openIssuePage();
        } else if (tipType == 1) {
            RouteNavigator2.openIssueTastePage();
        } else {
            RouteNavigator2.openIssueProductPage();
        }
        dismiss();
    }
}
