/*
 * Binds the activity's eight view fields from the layout and sends clicks on the publish text view
 * to onMTvPublicSocialClicked through a debouncing listener. The clicked view is also kept in its
 * own field so that unbind can remove the listener. unbind then sets every field and the target to
 * null, and a second call throws.
 */
package com.zenvelix.social.ui.labelsocial.parentlabel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.social.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ParentLabelActivity_ViewBinding implements Unbinder {
    private ParentLabelActivity target;

    /**
     * Kept only so that unbind can detach the click listener; the target's own field is cleared
     * separately.
     */
    private View viewTvPublicSocial;

    public ParentLabelActivity_ViewBinding(final ParentLabelActivity target, View source) {
        this.target = target;

        View view;
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
        target.mTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitleBarTitle'", CommonTitleBar.class);
        target.mRecyclerLabel = Utils.findRequiredViewAsType(source, R.id.recycler_label, "field 'mRecyclerLabel'", RecyclerView.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", AppBarLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLayoutActive = Utils.findRequiredViewAsType(source, R.id.layout_active, "field 'mLayoutActive'", LinearLayout.class);
        // The view is looked up once without a type so it can both be cast for the field and
        // receive the click listener; if the id is missing, the message names both the field and
        // the method.
        view = Utils.findRequiredView(source, R.id.tv_public_social, "field 'mTvPublishSocial' and method 'onMTvPublicSocialClicked'");
        target.mTvPublishSocial = Utils.castView(view, R.id.tv_public_social, "field 'mTvPublishSocial'", TextView.class);
        viewTvPublicSocial = view;
        // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so
        // a quick double tap opens the publish page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvPublicSocialClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ParentLabelActivity target = this.target;
        // The target is set to null before the fields, so a repeated unbind fails at this check
        // instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpContent = null;
        target.mTitleBarTitle = null;
        target.mRecyclerLabel = null;
        target.mCollapsingToolbarLayout = null;
        target.mBarLayout = null;
        target.mRefreshLayout = null;
        target.mLayoutActive = null;
        target.mTvPublishSocial = null;

        // Removes the click listener, which reaches the activity through target.
        viewTvPublicSocial.setOnClickListener(null);
        viewTvPublicSocial = null;
    }
}
