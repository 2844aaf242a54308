/*
 * Binds CheckTipsDialog's three TextViews and routes taps on the left and right views through
 * debouncing listeners to the matching handlers. Each clickable view is stored so unbind can
 * remove its listener. unbind works once.
 */
package com.zenvelix.mine.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.mine.R;

public class CheckTipsDialog_ViewBinding implements Unbinder {
    private CheckTipsDialog target;

    private View leftView;
    private View rightView;

    public CheckTipsDialog_ViewBinding(CheckTipsDialog target, View source) {
        this.target = target;

        View view;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // One lookup serves both the tvLeft field and the click method, and the description string
        // names both for the error message.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onTvLeftClicked'");
        // castView throws if the view found under tv_left is not a TextView.
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvLeftClicked();
            }
        });
        // Same pattern as the left view: a single lookup sets tvRight and the right click handler.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTvRightClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvRightClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CheckTipsDialog target = this.target;
        // The first unbind nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.tvLeft = null;
        target.tvRight = null;

        // Listeners are removed as well as the fields nulled, so the views no longer hold the
        // dialog through the anonymous listeners.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
