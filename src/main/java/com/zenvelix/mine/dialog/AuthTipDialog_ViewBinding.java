/*
 * Binds AuthTipDialog's message TextView and routes taps on the yes view through a debouncing
 * listener to onMYesClicked. unbind clears the field, the listener and the saved view, and a
 * second unbind call throws.
 */
package com.zenvelix.mine.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.mine.R;

public class AuthTipDialog_ViewBinding implements Unbinder {
    private AuthTipDialog target;

    private View yesView;

    public AuthTipDialog_ViewBinding(AuthTipDialog target, View source) {
        this.target = target;

        View view;
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
        // The looked-up view is kept in yesView only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.yes, "method 'onMYesClicked'");
        yesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMYesClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AuthTipDialog target = this.target;
        // target is nulled on the first unbind, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMsg = null;

        yesView.setOnClickListener(null);
        yesView = null;
    }
}
