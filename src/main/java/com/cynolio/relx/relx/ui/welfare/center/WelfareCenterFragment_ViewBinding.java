/*
 * Binds the welfare center fragment's views and click handlers to an inflated view tree, and later
 * releases them, in the ButterKnife Unbinder style. The constructor looks up seventeen views by
 * resource id, casts each to its expected widget class and assigns it to a field of the target. It
 * then wires four clickable views to the target's single onViewClicked method through debouncing
 * listeners, and keeps those four views here so unbind can detach them. unbind is meant to run
 * once after construction; a second call throws.
 */
package com.cynolio.relx.relx.ui.welfare.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.melnovan.coreui.ui.widget.CircleImageView;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.social.widget.VerticalTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tmall.ultraviewpager.UltraViewPager;
import com.cynolio.relx.relx.R;

public class WelfareCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
     * detected.
     */
    private WelfareCenterFragment target;

    /**
     * These clickable views are stored only here, not on the target, so that unbind can still
     * reach them to remove their listeners.
     */
    private View viewReadMoreContainer;
    private View viewTodayTask;
    private View viewSeeRules;
    private View viewGoSee;

    /**
     * source is the root that every id is searched under. findRequiredViewAsType throws if an id
     * is absent or its view has another class, so the layout must hold each id below with a
     * matching type. The quoted strings only feed that error message.
     */
    public WelfareCenterFragment_ViewBinding(final WelfareCenterFragment target, View source) {
        this.target = target;

        // Reused for each clickable view in turn, so each lookup is copied into its own field
        // before the next one overwrites it.
        View view;
        target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_titleBar, "field 'mCommonTitleBar'", CommonTitleBar.class);
        target.mTvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'mTvIntegralNum'", TextView.class);
        target.mTvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'mTvUserLevel'", TextView.class);
        target.mBarGradeBar = Utils.findRequiredViewAsType(source, R.id.bar_grade_bar, "field 'mBarGradeBar'", ProgressBar.class);
        target.mStDays = Utils.findRequiredViewAsType(source, R.id.st_days, "field 'mStDays'", SlidingTabLayout.class);
        target.mViewPagerDay = Utils.findRequiredViewAsType(source, R.id.view_pager_day, "field 'mViewPagerDay'", ViewPager.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerWelfare = Utils.findRequiredViewAsType(source, R.id.rv_welfare_list, "field 'mRecyclerWelfare'", RecyclerView.class);
        // This view is bound as a TextView, so the layout view with this id must be a TextView or
        // a subclass of it.
        target.mIvWelfareReadMore = Utils.findRequiredViewAsType(source, R.id.iv_welfare_read_more, "field 'mIvWelfareReadMore'", TextView.class);
        target.mIvReadMoreArrow = Utils.findRequiredViewAsType(source, R.id.iv_read_more_arrow, "field 'mIvReadMoreArrow'", ImageView.class);
        target.mUvpBannerList = Utils.findRequiredViewAsType(source, R.id.uvp_banner_list, "field 'mUvpBannerList'", UltraViewPager.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvIntegralDueTime = Utils.findRequiredViewAsType(source, R.id.tv_integral_due_time, "field 'mTvIntegralDueTime'", TextView.class);
        target.mTvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'mTvExperience'", TextView.class);
        target.mLayoutNewActivity = Utils.findRequiredViewAsType(source, R.id.layout_new_activity, "field 'mLayoutNewActivity'", LinearLayout.class);
        target.mTvNewActivity = Utils.findRequiredViewAsType(source, R.id.tv_new_activity, "field 'mTvNewActivity'", VerticalTextView.class);
        // The click-only views use findRequiredView without a cast, because they only need
        // setOnClickListener. The missing-view check and its message still apply.
        view = Utils.findRequiredView(source, R.id.iv_welfare_read_more_container, "method 'onViewClicked'");
        viewReadMoreContainer = view;
        // ButterKnife's debouncing listener suppresses a click that arrives before it re-enables
        // itself on the next main-thread message. A quick double tap therefore reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four views call the same method and pass the clicked view, so any difference
                // in handling has to be decided from v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_today_task, "method 'onViewClicked'");
        viewTodayTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see_rules, "method 'onViewClicked'");
        viewSeeRules = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_see, "method 'onViewClicked'");
        viewGoSee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Undoes the constructor: it clears every field it set on the target and removes the four
     * click listeners.
     */
    @Override
    public void unbind() {
        WelfareCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference before clearing fields, so this instance no longer holds
        // the fragment even though its local copy is still used below.
        this.target = null;

        // Nulling the fragment's view fields lets the old view tree be collected while the
        // fragment object itself stays alive.
        target.mCommonTitleBar = null;
        target.mTvIntegralNum = null;
        target.mTvUserLevel = null;
        target.mBarGradeBar = null;
        target.mStDays = null;
        target.mViewPagerDay = null;
        target.mRefreshLayout = null;
        target.mRecyclerWelfare = null;
        target.mIvWelfareReadMore = null;
        target.mIvReadMoreArrow = null;
        target.mUvpBannerList = null;
        target.mIvAvatar = null;
        target.mTvUserName = null;
        target.mTvIntegralDueTime = null;
        target.mTvExperience = null;
        target.mLayoutNewActivity = null;
        target.mTvNewActivity = null;

        // Each listener is removed before its view reference is dropped. The anonymous listeners
        // capture target, so leaving them attached would keep the fragment reachable from the
        // views.
        viewReadMoreContainer.setOnClickListener(null);
        viewReadMoreContainer = null;
        viewTodayTask.setOnClickListener(null);
        viewTodayTask = null;
        viewSeeRules.setOnClickListener(null);
        viewSeeRules = null;
        viewGoSee.setOnClickListener(null);
        viewGoSee = null;
    }
}
