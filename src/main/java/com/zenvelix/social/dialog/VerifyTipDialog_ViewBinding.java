/*
 * Binds the six views of VerifyTipDialog to their ids in the given root and routes clicks on
 * tv_left and tv_right to onMTvLeftClicked and onMTvRightClicked. Every lookup is required, so a
 * missing id or a view of the wrong type fails at bind time. The two clickable views are kept in
 * fields so unbind can detach their listeners.
 */
package com.zenvelix.social.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class VerifyTipDialog_ViewBinding implements Unbinder {
    private VerifyTipDialog target;

    private View leftView;

    private View rightView;

    public VerifyTipDialog_ViewBinding(VerifyTipDialog target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'mRecyclerContent'", RecyclerView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onMTvLeftClicked'");
        target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        leftView = view;
        // The debouncing listener ignores a click that comes too soon after one it handled, which
        // keeps a double tap from confirming twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvLeftClicked();
            }
        });
        target.mIvDivider = Utils.findRequiredViewAsType(source, R.id.iv_divider, "field 'mIvDivider'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onMTvRightClicked'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvRightClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VerifyTipDialog target = this.target;
        // Throws on a second unbind, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecyclerContent = null;
        target.mTvContent = null;
        target.mTvLeft = null;
        target.mIvDivider = null;
        target.mTvRight = null;

        // Detaching the listeners matters because each anonymous listener holds the dialog as
        // target.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
