/*
 * Butter Knife binder for BleUnbindApplyDialog. It attaches a debounced click listener on
 * tv_confirm that calls onViewClicked, and removes it on unbind.
 */
package com.zenvelix.relxi.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.relxi.R;

public class BleUnbindApplyDialog_ViewBinding implements Unbinder {
    private BleUnbindApplyDialog target;

    private View confirmView;

    public BleUnbindApplyDialog_ViewBinding(BleUnbindApplyDialog target, View source) {
        this.target = target;

        View view;
        // Binds a method only, with no field. It throws if tv_confirm is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    /**
     * A second unbind throws because target is already null. Clearing the listener releases the
     * reference to the dialog.
     */
    @Override
    public void unbind() {
        BleUnbindApplyDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
