/*
 * Connects LabelSocialActivity's annotated fields to views in its layout and wires its four click
 * handlers; unbind undoes all of it. The constructor looks up each view by id and throws if one is
 * missing or has the wrong type, so the layout must contain every id used here. Click listeners
 * are debounced, and the clicked views are kept in fields so unbind can detach their listeners.
 */
package com.zenvelix.social.ui.labelsocial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LabelSocialActivity_ViewBinding implements Unbinder {
    private LabelSocialActivity target;

    private View viewSubscribe;

    private View viewBack;

    private View viewPublicSocial;

    private View viewTopic;

    /**
     * Each description string names the field or method, so the exception for a missing or
     * mistyped view says which binding failed.
     */
    public LabelSocialActivity_ViewBinding(final LabelSocialActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'mTvSubscribe' and method 'onViewClicked'");
        target.mTvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'mTvSubscribe'", TextView.class);
        viewSubscribe = view;
        // The debouncing listener ignores clicks that arrive before the main thread has posted
        // back after the previous click, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_public_social, "field 'mTvPublishSocial' and method 'onMTvPublicSocialClicked'");
        target.mTvPublishSocial = Utils.castView(view, R.id.tv_public_social, "field 'mTvPublishSocial'", TextView.class);
        viewPublicSocial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvPublicSocialClicked();
            }
        });
        target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvCount'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The back and topic views have no fields in the activity. Only their listeners are bound,
        // and the views are kept here so unbind can clear them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onMIvBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_topic, "method 'onMTvTopic'");
        viewTopic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvTopic();
            }
        });
    }

    /**
     * Works only once: the target is cleared first, so a second call throws. Nulling the
     * activity's fields and removing the listeners drops the references between the views and the
     * activity.
     */
    @Override
    public void unbind() {
        LabelSocialActivity target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.mTvSubscribe = null;
        target.mVpContent = null;
        target.mRefreshLayout = null;
        target.mTvPublishSocial = null;
        target.ivHeadBg = null;
        target.tvCount = null;
        target.tvTitle = null;

        viewSubscribe.setOnClickListener(null);
        viewSubscribe = null;
        viewPublicSocial.setOnClickListener(null);
        viewPublicSocial = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTopic.setOnClickListener(null);
        viewTopic = null;
    }
}
