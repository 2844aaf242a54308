/*
 * Binds ConfirmDialog to its inflated layout. It assigns the message TextView to mTvMsg and gives
 * the no and yes views debouncing listeners that call onMNoClicked and onMYesClicked. unbind
 * reverses all of this and may run only once.
 */
package com.zenvelix.mine.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.mine.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
    private ConfirmDialog target;

    private View viewNo;
    private View viewYes;

    public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
        this.target = target;

        View view;
        // Utils.findRequired* throws IllegalStateException naming the quoted field or method if
        // the id is absent from the layout.
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.no, "method 'onMNoClicked'");
        viewNo = view;
        // DebouncingOnClickListener ignores a rapid second tap, so a double tap on yes does not
        // run the callback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMNoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.yes, "method 'onMYesClicked'");
        viewYes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMYesClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmDialog target = this.target;
        // target is nulled first, so a second unbind fails here instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMsg = null;

        viewNo.setOnClickListener(null);
        viewNo = null;
        viewYes.setOnClickListener(null);
        viewYes = null;
    }
}
