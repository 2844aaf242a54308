/*
 * Connects SmokeChartFragment's view fields and click handlers to the inflated layout, and later
 * disconnects them. The constructor looks up each required id in source, casts it to the field's
 * type and stores it on the fragment. Three of the views also get debounced click listeners that
 * call the fragment's handler methods. unbind clears the fragment fields and those listeners, and
 * it may be called only once, because a second call throws.
 */
package com.zenvelix.relxi.ui.smokechart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zenvelix.relxi.R;

public class SmokeChartFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, which treats null here as a sign that it has
     * already run.
     */
    private SmokeChartFragment target;

    /**
     * The clickable views are kept here because unbind nulls the fragment's fields before it
     * removes their listeners.
     */
    private View viewIvPagerShow;
    private View viewRelxSettingNum;
    private View viewRelxFlavourEnter;

    /**
     * Each lookup fails with an error that names the field and method from its description string
     * when the id is missing or has the wrong type, so the layout and the fields must stay in
     * step.
     */
    public SmokeChartFragment_ViewBinding(final SmokeChartFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_pager_show, "field 'mIvPagerShow' and method 'onMIvPagerShowClicked'");
        target.mIvPagerShow = Utils.castView(view, R.id.iv_pager_show, "field 'mIvPagerShow'", ImageView.class);
        viewIvPagerShow = view;
        // The debouncing listener drops clicks that follow too closely, so one tap calls
        // onMIvPagerShowClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMIvPagerShowClicked();
            }
        });
        target.mTvSmokeNumberContent = Utils.findRequiredViewAsType(source, R.id.tv_smoke_number_content, "field 'mTvSmokeNumberContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relx_setting_num, "field 'mRelxSettingNum' and method 'onMRelxSettingNumClicked'");
        target.mRelxSettingNum = Utils.castView(view, R.id.relx_setting_num, "field 'mRelxSettingNum'", TextView.class);
        viewRelxSettingNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMRelxSettingNumClicked();
            }
        });
        target.mTvLikeType = Utils.findRequiredViewAsType(source, R.id.tv_like_type, "field 'mTvLikeType'", TextView.class);
        target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relx_flavour_enter, "field 'mTvFlavourEnter' and method 'onMRelxFlavourEnterClicked'");
        target.mTvFlavourEnter = Utils.castView(view, R.id.relx_flavour_enter, "field 'mTvFlavourEnter'", TextView.class);
        viewRelxFlavourEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMRelxFlavourEnterClicked();
            }
        });
        // The divider views are bound as plain View, so they need no cast.
        target.mViewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
        target.mTvSubSmokeTitleNumber = Utils.findRequiredViewAsType(source, R.id.tv_sub_smoke_title_number, "field 'mTvSubSmokeTitleNumber'", TextView.class);
        target.mTvSubSmokeTitleNumberUnit = Utils.findRequiredViewAsType(source, R.id.tv_sub_smoke_title_number_unit, "field 'mTvSubSmokeTitleNumberUnit'", TextView.class);
        target.mTvSubTarNumber = Utils.findRequiredViewAsType(source, R.id.tv_sub_tar_number, "field 'mTvSubTarNumber'", TextView.class);
        target.mViewLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'mViewLine3'");
        target.mTvSubSecondSmokeNumber = Utils.findRequiredViewAsType(source, R.id.tv_sub_second_smoke_number, "field 'mTvSubSecondSmokeNumber'", TextView.class);
        target.mTvSubSecondSmokeNumberUnit = Utils.findRequiredViewAsType(source, R.id.tv_sub_second_smoke_number_unit, "field 'mTvSubSecondSmokeNumberUnit'", TextView.class);
        target.mLlytContent = Utils.findRequiredViewAsType(source, R.id.llyt_content, "field 'mLlytContent'", LinearLayout.class);
        target.mLlytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'mLlytBottom'", LinearLayout.class);
        target.mLinechart1 = Utils.findRequiredViewAsType(source, R.id.linechart1, "field 'mLinechart1'", LineChart.class);
        target.mTvContentRemark = Utils.findRequiredViewAsType(source, R.id.tv_content_remark, "field 'mTvContentRemark'", TextView.class);
    }

    @Override
    public void unbind() {
        SmokeChartFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw instead of running twice.
        this.target = null;

        target.mIvPagerShow = null;
        target.mTvSmokeNumberContent = null;
        target.mRelxSettingNum = null;
        target.mTvLikeType = null;
        target.mTvLike = null;
        target.mTvFlavourEnter = null;
        target.mViewLine2 = null;
        target.mTvSubSmokeTitleNumber = null;
        target.mTvSubSmokeTitleNumberUnit = null;
        target.mTvSubTarNumber = null;
        target.mViewLine3 = null;
        target.mTvSubSecondSmokeNumber = null;
        target.mTvSubSecondSmokeNumberUnit = null;
        target.mLlytContent = null;
        target.mLlytBottom = null;
        target.mLinechart1 = null;
        target.mTvContentRemark = null;

        // Removing the listeners stops the kept views from calling into the fragment after unbind.
        viewIvPagerShow.setOnClickListener(null);
        viewIvPagerShow = null;
        viewRelxSettingNum.setOnClickListener(null);
        viewRelxSettingNum = null;
        viewRelxFlavourEnter.setOnClickListener(null);
        viewRelxFlavourEnter = null;
    }
}
