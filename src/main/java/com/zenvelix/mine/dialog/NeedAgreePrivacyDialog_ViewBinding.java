/*
 * Binds only tv_confirm's click to onViewClicked, with no dialog fields to fill. unbind therefore
 * only drops the target and the listener.
 */
package com.zenvelix.mine.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.mine.R;

public class NeedAgreePrivacyDialog_ViewBinding implements Unbinder {
    private NeedAgreePrivacyDialog target;

    private View viewConfirm;

    public NeedAgreePrivacyDialog_ViewBinding(NeedAgreePrivacyDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target field itself is checked and nulled, so a second call throws before touching
        // viewConfirm.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
