/*
 * Butter Knife binder for BleConfirmDialog. It looks up the title, cancel and confirm TextViews in
 * the source view, assigns them to the dialog's fields, and routes clicks on cancel and confirm to
 * the dialog's handler methods. unbind reverses all of this, and it may run only once.
 */
package com.zenvelix.relxi.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.relxi.R;

public class BleConfirmDialog_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, which marks the bindings as released.
     */
    private BleConfirmDialog target;

    private View cancelView;
    private View sureView;

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is absent or has the wrong type.
     * The quoted strings only label that error message.
     */
    public BleConfirmDialog_ViewBinding(BleConfirmDialog target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onTvCancelClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onTvSureClicked'");
        target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvSureClicked();
            }
        });
    }

    /**
     * The order matters: target is nulled first, so a second call throws IllegalStateException
     * instead of clearing views twice.
     */
    @Override
    public void unbind() {
        BleConfirmDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCancel = null;
        target.mTvSure = null;

        // Removing the listeners drops the anonymous classes' references to the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
