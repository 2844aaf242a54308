/*
 * Wires PunchCardRuleActivity's annotated fields and its back-tap handler to the views in its
 * layout, and undoes that wiring on unbind. The constructor looks up each view by id, checks its
 * type and assigns it to the target. unbind clears those fields and the click listener, and may
 * run only once per instance.
 */
package com.zenvelix.social.ui.punchcard.rule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class PunchCardRuleActivity_ViewBinding implements Unbinder {
    private PunchCardRuleActivity target;

    private View tvBackView;

    public PunchCardRuleActivity_ViewBinding(final PunchCardRuleActivity target, View source) {
        this.target = target;

        View view;
        target.mTvMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'mTvMemberTitle'", TextView.class);
        target.mRvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'mRvView'", RecyclerView.class);
        // The back view is kept in tvBackView so that unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
        tvBackView = view;
        // The debouncing listener drops rapid repeat taps, so a quick burst of taps does not run
        // onViewClicked, and with it finish, more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PunchCardRuleActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMemberTitle = null;
        target.mRvView = null;
        target.mTvBack = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
