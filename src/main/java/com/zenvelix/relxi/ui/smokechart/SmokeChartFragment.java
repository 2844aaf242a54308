/*
 * Shows one smoke-usage line chart plus summary numbers for the chart type that
 * presenter.getType() returns, drawing whatever the presenter pushes through the ChartView
 * callbacks. Creation marks the fragment ready and asks the presenter to load data;
 * setPresenterVisible and setSmokeData reach the presenter only after that point. initViews
 * configures the chart once and sets a type-based x-axis range. setChartData then narrows that
 * range to the label list, installs a label formatter and a marker, and fills or refreshes the
 * single line data set. The type also decides where the pager icon and the flavour link navigate.
 */
package com.zenvelix.relxi.ui.smokechart;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.BleSmokeEntity;
import com.zenvelix.relxi.widget.MyMarkerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsManager;
import unnamed.TrackBuilder;
import unnamed.SensorsAnalytics;
import unnamed.EventKeys;
import unnamed.BaseTimedFragment;
import unnamed.RouteNavigator;
import unnamed.FontManager;
import unnamed.DimenUtils;

public class SmokeChartFragment extends BaseTimedFragment<SmokeChartPresenter> implements SmokeChartContract.ChartView {
    private static final String TAG = SmokeChartFragment.class.getSimpleName();

    /**
     * These fields are filled by SmokeChartFragment_ViewBinding when the layout is bound and set
     * back to null by its unbind, so a handler that can run after unbind has to check them first,
     * as onMIvPagerShowClicked does.
     */
    @BindView(R.id.iv_pager_show)
    ImageView mIvPagerShow;
    @BindView(R.id.tv_smoke_number_content)
    TextView mTvSmokeNumberContent;
    @BindView(R.id.relx_setting_num)
    TextView mRelxSettingNum;
    @BindView(R.id.tv_like_type)
    TextView mTvLikeType;
    @BindView(R.id.tv_like)
    TextView mTvLike;
    @BindView(R.id.relx_flavour_enter)
    TextView mTvFlavourEnter;
    @BindView(R.id.view_line2)
    View mViewLine2;
    @BindView(R.id.tv_sub_smoke_title_number)
    TextView mTvSubSmokeTitleNumber;
    @BindView(R.id.tv_sub_smoke_title_number_unit)
    TextView mTvSubSmokeTitleNumberUnit;
    @BindView(R.id.tv_sub_tar_number)
    TextView mTvSubTarNumber;
    @BindView(R.id.view_line3)
    View mViewLine3;
    @BindView(R.id.tv_sub_second_smoke_number)
    TextView mTvSubSecondSmokeNumber;
    @BindView(R.id.tv_sub_second_smoke_number_unit)
    TextView mTvSubSecondSmokeNumberUnit;
    @BindView(R.id.llyt_content)
    LinearLayout mLlytContent;
    @BindView(R.id.llyt_bottom)
    LinearLayout mLlytBottom;
    @BindView(R.id.linechart1)
    LineChart mLinechart1;
    @BindView(R.id.tv_content_remark)
    TextView mTvContentRemark;

    /**
     * Axis handles cached by setupChart; updateXAxisRange and setChartData use them, so setupChart
     * must have run first.
     */
    private YAxis axisLeft;
    private YAxis axisRight;
    private XAxis xAxis;

    /**
     * Creates the fragment with the chart type stored under the "type" argument key.
     */
    public static SmokeChartFragment newInstance(int type) {
        SmokeChartFragment fragment = new SmokeChartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.relxi_fragment_smokechart;
    }

    /**
     * Stays false until onFragmentCreated, so host calls made before creation are dropped rather
     * than forwarded to the presenter.
     */
    private boolean ready = false;

    @Override
    public void onFragmentCreated(Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
        // Set before the first load, so setPresenterVisible and setSmokeData calls from then on
        // are forwarded.
        ready = true;
        presenter.loadData(true);
    }

    @Override
    public void initViews() {
        setupChart();
    }

    /**
     * Passes the visibility flag on as loadData's argument. The call is ignored before
     * onFragmentCreated.
     */
    public void setPresenterVisible(boolean show) {
        if (ready) {
            presenter.loadData(show);
        }
    }

    public void onReset() {

    }

    @Override
    public void setLikeType(String string) {
        mTvLikeType.setText(string);
    }

    @Override
    public void setSettingNumVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the view's space in the layout, so neighbouring views
        // do not shift when it hides.
        mRelxSettingNum.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setContentRemark(boolean visible, String remark, Drawable drawable, boolean hasRetry) {
        // GONE takes the remark out of the layout entirely; its text, end drawable and listener
        // are still updated while it is hidden.
        mTvContentRemark.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTvContentRemark.setText(remark);
        mTvContentRemark.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        // Without retry the listener is cleared, so a retry handler set by an earlier call cannot
        // fire on a later remark that has no retry.
        if (hasRetry) {
            mTvContentRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A retry reloads with true, the same argument used on first creation.
                    presenter.loadData(true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            mTvContentRemark.setOnClickListener(null);
        }
    }

    /**
     * Ignored until onFragmentCreated has run; otherwise the list goes to the presenter unchanged.
     */
    public void setSmokeData(List<BleSmokeEntity> list) {
        if (ready) {
            ((SmokeChartPresenter) presenter).onSmokeDataReceived(list);
        }
    }

    @Override
    public void setPagerIcon(boolean visible, int smoke_daily_ic_pager_show) {
        mIvPagerShow.setVisibility(visible ? View.VISIBLE : View.GONE);
        mIvPagerShow.setImageResource(smoke_daily_ic_pager_show);
    }

    @Override
    public void setSmokeNumbers(String smokeNumber, String subSmokeTitleNumber, String subTarNumber, String subSecondSmokeNumber, String tvLike) {
        // The same typeface is applied to the four numeric views on every call; mTvLike only gets
        // its text.
        mTvSmokeNumberContent.setTypeface(FontManager.getInstance().getTypeface(getContext()));
        mTvSmokeNumberContent.setText(smokeNumber);
        mTvSubSmokeTitleNumber.setTypeface(FontManager.getInstance().getTypeface(getContext()));
        mTvSubSmokeTitleNumber.setText(subSmokeTitleNumber);
        mTvSubTarNumber.setTypeface(FontManager.getInstance().getTypeface(getContext()));
        mTvSubTarNumber.setText(subTarNumber);
        mTvSubSecondSmokeNumber.setTypeface(FontManager.getInstance().getTypeface(getContext()));
        mTvSubSecondSmokeNumber.setText(subSecondSmokeNumber);
        mTvLike.setText(tvLike);
    }

    @OnClick(R.id.iv_pager_show)
    public void onMIvPagerShowClicked() {
        // Guards against a click that arrives after unbind has nulled the bound views.
        if (mIvPagerShow == null) {
            return;
        }
        // Type 2 opens the week record page and type 3 the month record page; any other type only
        // hides the icon.
        if (2 == presenter.getType()) {
            RouteNavigator.openWeekRecordPage();
        } else if (3 == presenter.getType()) {
            RouteNavigator.openMonthRecordPage();
        } else {
            mIvPagerShow.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.relx_setting_num)
    public void onMRelxSettingNumClicked() {
        // Records the analytics event before it navigates to the setting page.
        SensorsAnalytics.eventBuilder().track("linngdian_control");
        RouteNavigator.openSmokeNumPage();
    }

    @OnClick(R.id.relx_flavour_enter)
    public void onMRelxFlavourEnterClicked() {
        // Types 1 to 4 pass the same number to the flavour distribution page; any other type makes
        // the click do nothing.
        int type = presenter.getType();
        switch (type) {
            case 1:
                RouteNavigator.openFlavourDistributePage(1);
                break;
            case 2:
                RouteNavigator.openFlavourDistributePage(2);
                break;
            case 3:
                RouteNavigator.openFlavourDistributePage(3);
                break;
            case 4:
                RouteNavigator.openFlavourDistributePage(4);
                break;
        }
    }

    /**
     * Configures the chart once. Gestures are limited to taps, only the left axis draws grid
     * lines, the right axis stays hidden, and the x-axis range is then set from the type.
     */
    private void setupChart() {
        // Without an activity the whole setup is skipped, which also leaves xAxis and both y-axis
        // fields unset.
        if (getActivity() == null) {
            return;
        }

        xAxis = mLinechart1.getXAxis();
        mLinechart1.setNoDataText("");
        mLinechart1.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.coreui_transparent));

        mLinechart1.setBackgroundColor(Color.parseColor("#00000000"));
        // enable touch gestures
        mLinechart1.setTouchEnabled(true);
        // Touch stays on so a tap can highlight an entry and show the marker. Drag, scaling, pinch
        // and double-tap zoom are all off, so the chart itself cannot be moved.
        mLinechart1.setDragEnabled(false);
        mLinechart1.setScaleEnabled(false);
        mLinechart1.setScaleXEnabled(false);
        mLinechart1.setScaleYEnabled(false);
        mLinechart1.setPinchZoom(false);
        mLinechart1.setClipChildren(false);
        mLinechart1.setDoubleTapToZoomEnabled(false);

        mLinechart1.setDrawGridBackground(false);
        mLinechart1.setDrawBorders(false);
        xAxis.setDrawGridLines(false);

        axisRight = mLinechart1.getAxisRight();
        axisLeft = mLinechart1.getAxisLeft();
        axisRight.setDrawGridLines(false);
        // Only the left axis draws horizontal grid lines, in a faint colour and a quarter-dp
        // width.
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(ContextCompat.getColor(getContext(), R.color.relxi_white_15));
        axisLeft.setGridLineWidth(DimenUtils.dpToPx(0.25f));

        axisLeft.setDrawAxisLine(false);
        axisRight.setDrawAxisLine(false);
        // Both axes are disabled here; the left one is enabled again near the end of this method
        // so its grid shows.
        axisLeft.setEnabled(false);
        axisRight.setEnabled(false);

        mLinechart1.setDrawMarkers(true);
        mLinechart1.setBorderColor(Color.parseColor("#222222"));
        mLinechart1.setClipChildren(true);

        mLinechart1.setBorderWidth(1f);
        mLinechart1.animateXY(1000, 1000);

        Description description = mLinechart1.getDescription();
        description.setYOffset(10);
        description.setEnabled(true);
        description.setText("");

        // Space top is a percentage of the axis range, so 80 leaves room of 80 percent of the
        // range above the highest value.
        mLinechart1.getAxisLeft().setSpaceTop(80);
        mLinechart1.getAxisRight().setSpaceTop(80);

        mLinechart1.setExtraTopOffset(0);
        mLinechart1.setExtraBottomOffset(0);

        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(R.color.relxi_color_00AF98));
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(10);
        Legend l = mLinechart1.getLegend();
        // modify the legend ...
        l.setFormSize(0);
        // A zero form size, together with the empty data-set label from setLineData, leaves the
        // legend without a visible entry.
        l.setForm(Legend.LegendForm.LINE); // draw lines
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setTextSize(12f);
        l.setTextColor(getResources().getColor(R.color.relxi_color_00AF98));

        xAxis.setDrawAxisLine(false);
        // The axis is enabled again with fully transparent label text, so its grid lines draw
        // while its values stay invisible.
        axisLeft.setEnabled(true);
        axisLeft.setTextColor(Color.parseColor("#00000000"));

        // Sets a type-based default range before any data arrives; setChartData replaces the
        // maximum once the labels are known.
        updateXAxisRange();
    }

    /**
     * Sets the x range to 0..max and the label count by type. Type 1 gives 0..23 with 6 labels,
     * type 2 gives 0..6 with 6, type 3 gives 0..29 with 6, and type 4 gives 0..11 with 5. An
     * unknown type leaves both values at 0.
     */
    private void updateXAxisRange() {
        int max = 0, xLabelCnt = 0;
        int type = presenter.getType();
        switch (type) {
            case 1:
                max = 23;
                xLabelCnt = 6;
                break;
            case 2:
                max = 6;
                xLabelCnt = 6;
                break;
            case 3:
                max = 29;
                xLabelCnt = 6;
                break;
            case 4:
                max = 11;
                xLabelCnt = 5;
                break;
        }
        xAxis.setAxisMaximum(max);
        xAxis.setLabelCount(xLabelCnt);
        xAxis.setAxisMinimum(0);
    }


    @Override
    public void setChartData(final List<String> label, List<String> value, List<String> date) {
        if (null != label && !label.isEmpty()) {
            // The labels set the real x range: 31 labels give a maximum of 30. For type 3 the
            // label count also becomes 30, so every index gets a slot and the formatter decides
            // which slots show text.
            xAxis.setAxisMaximum(label.size() - 1);
            if (presenter.getType() == 3) {
                xAxis.setLabelCount(label.size() - 1);
            }
        }

        // Start of the span that the analytics event at the end of this method reports as view
        // cost.
        long startTime = System.currentTimeMillis();
        setXAxisFormatter(label);

        // A new marker is built on every call, using the current type.
        MyMarkerView markerView = new MyMarkerView(getActivity(), R.layout.relxi_custom_marker_view, presenter.getType());
        markerView.setChartView(mLinechart1);
        // set the marker to the chart
        mLinechart1.setMarker(markerView);

        //拼装数据
        ArrayList<Entry> values = new ArrayList<>();
        // Both start at 0, so max never falls below 0: an all-negative or empty series keeps max
        // at 0 and takes the fixed-top branch below.
        float max = 0;
        float min = 0;
        for (int i = 0; i < value.size(); i++) {
            if (Float.parseFloat(value.get(i)) > max) {
                max = Float.parseFloat(value.get(i));
            }
            if (Float.parseFloat(value.get(i)) < min) {
                min = Float.parseFloat(value.get(i));
            }
            // The extra data joins label, date and value with "##"; for example label "5", date
            // "d" and value "3" give "5##d##3". It travels with the entry as its data object.
            String extraData = label.get(i) + "##" + date.get(i) + "##" + value.get(i);
            values.add(new Entry(i, Float.parseFloat(value.get(i)), extraData));
        }

        // A fixed top of 10 gives an all-zero series a visible range. Any other series lets the
        // axis size itself.
        if (max == 0) {
            axisLeft.setAxisMaximum(10);
        } else {
            axisLeft.resetAxisMaximum();
        }

        // If a data set already exists, only its values are replaced, and both the data and the
        // chart are notified so the bounds are recomputed. Otherwise a new styled set is created,
        // so the animation in setLineData plays only on the first fill.
        if (mLinechart1.getData() != null &&
                ((LineData) mLinechart1.getData()).getDataSetCount() > 0) {
            ((LineDataSet) ((LineData) mLinechart1.getData()).getDataSetByIndex(0)).setValues(values);
            ((LineData) mLinechart1.getData()).notifyDataChanged();
            mLinechart1.notifyDataSetChanged();
        } else {
            setLineData(values);
        }
        // Redraws with the new data and axis settings. The event after it reports the milliseconds
        // since startTime under the name linechart1.
        mLinechart1.invalidate();

        ((TrackBuilder) ((TrackBuilder) ((TrackBuilder) AnalyticsManager.getInstance().newBuilder()
                .put(EventKeys.ViewCostTime.viewCostTimeActivityName, getClass().getSimpleName()))
                .put(EventKeys.ViewCostTime.viewCostTimeName, "linechart1"))
                .put(EventKeys.ViewCostTime.viewCostTime, System.currentTimeMillis() - startTime))
                .track(EventKeys.ViewCostTime.appViewCostTime);
    }

    /**
     * The formatter reads the captured label list each time it is called and truncates the axis
     * value to an int index. For type 3, index 4 shows label 4 because 5 % 5 == 0, while index 7
     * shows nothing because 8 % 5 == 3.
     */
    private void setXAxisFormatter(final List<String> label) {
        mLinechart1.getXAxis().setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (presenter.getType() == 3) {
                    // monthly view: label only the first day and every fifth day
                    if ((int) value != 0 && ((int) value + 1) % 5 != 0) {
                        return "";
                    } else {
                        return label.get((int) value);
                    }
                } else {
                    // The other types label every axis value. When labels are present, the maximum
                    // set in setChartData keeps the indices inside the label list.
                    return label.get((int) value);
                }
            }
        });
    }

    /**
     * Builds the single data set as a smoothed cubic line with no point circles and no value text.
     * Highlighting is on but the highlight lines are off, so a tap shows only the marker.
     */
    private void setLineData(ArrayList<Entry> values) {
        LineDataSet set1 = new LineDataSet(values, "");
        set1.setLineWidth(2f);
        set1.setColor(ContextCompat.getColor(getContext(), R.color.relxi_color_00AF98));
        set1.setValueTextSize(9f);
        set1.setDrawCircles(false);
        set1.setDrawCircleHole(false);
        set1.setDrawFilled(false);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setDrawValues(false);

        set1.setHighLightColor(Color.parseColor("#111111"));
        set1.setHighlightEnabled(true);
        set1.setHighlightLineWidth(0f);
        set1.setDrawHighlightIndicators(true);
        set1.setDrawVerticalHighlightIndicator(false);
        set1.setDrawHorizontalHighlightIndicator(false);
        LineData lineData = new LineData(set1);
        mLinechart1.setData(lineData);
        // Animates only along x, and only when a new data set is installed.
        mLinechart1.animateX(1000);
    }

}
