/*
 * Shows one week's or one month's usage record, filled in by RecordPresenter through the
 * RecordContract.IView callbacks. onInitialize sets up the taste list, the pie chart and the line
 * chart, then asks the presenter for data. The presenter answers through several callbacks:
 * showRecord fills the summary texts, dismissDialog fills the taste pie and list, refreshView adds
 * the duration points, and setRefreshing switches between the content and the empty layout. The
 * fragment keeps no copies of the data. Each callback reads the taste list, the duration nodes and
 * the weekly flag from the presenter at the time it runs.
 */
package com.zenvelix.relxi.ui.record;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.jobs.MoveViewJob;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ObjectPool;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.RecordWeekMonthBean;
import com.zenvelix.relxi.data.RecordWeekMonthBean.VapingTastesBean;
import com.zenvelix.relxi.dialog.RecordMarkerDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.DateHelper;
import unnamed.DecimalUtils;
import unnamed.Logger;
import unnamed.DimenUtils;

/**
 * Acts as the view side of the record screen and as the click listener for the taste list adapter,
 * so taps on list rows come back to onItemClick.
 */
public class RecordFragment extends BaseFragment<RecordPresenter> implements BaseQuickAdapter.OnItemClickListener, RecordContract.IView {

    @BindView(R.id.layout_content)
    ConstraintLayout mLayoutContent;

    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    @BindView(R.id.mTvDate)
    TextView mTvDate;

    @BindView(R.id.mTvCount)
    TextView mTvCount;

    @BindView(R.id.mTvDuration)
    TextView mTvDuration;

    @BindView(R.id.mTvIntegral)
    TextView mTvIntegral;

    @BindView(R.id.mTvMood)
    TextView mTvMood;

    @BindView(R.id.mIvComparedCountResult)
    ImageView mIvComparedCountResult;

    @BindView(R.id.mIvComparedDurationResult)
    ImageView mIvComparedDurationResult;

    @BindView(R.id.mIvComparedIntegralResult)
    ImageView mIvComparedIntegralResult;

    @BindView(R.id.mIvComparedMoodResult)
    ImageView mIvComparedMoodResult;

    @BindView(R.id.mTvComparedCountResult)
    TextView mTvComparedCountResult;

    @BindView(R.id.mTvComparedCountNumber)
    TextView mTvComparedCountNumber;

    @BindView(R.id.mTvComparedCountTitle)
    TextView mTvComparedCountTitle;

    @BindView(R.id.mTvComparedDurationResult)
    TextView mTvComparedDurationResult;

    @BindView(R.id.mTvComparedDurationNumber)
    TextView mTvComparedDurationNumber;

    @BindView(R.id.mTvComparedDurationTitle)
    TextView mTvComparedDurationTitle;

    @BindView(R.id.mTvComparedIntegralResult)
    TextView mTvComparedIntegralResult;

    @BindView(R.id.mTvComparedIntegralNumber)
    TextView mTvComparedIntegralNumber;

    @BindView(R.id.mTvComparedIntegralTitle)
    TextView mTvComparedIntegralTitle;

    @BindView(R.id.mTvComparedMoodResult)
    TextView mTvComparedMoodResult;

    @BindView(R.id.mTvComparedMoodNumber)
    TextView mTvComparedMoodNumber;

    @BindView(R.id.mTvComparedMoodTitle)
    TextView mTvComparedMoodTitle;

    @BindView(R.id.mTvAverageAspirationCount)
    TextView mTvAverageAspirationCount;

    @BindView(R.id.mTvAverageAspirationDuration)
    TextView mTvAverageAspirationDuration;

    @BindView(R.id.mTvAverageAspirationTime)
    TextView mTvAverageAspirationTime;

    @BindView(R.id.layout_special)
    ConstraintLayout mLayoutSpecial;

    @BindView(R.id.mTvSpecialTime)
    TextView mTvSpecialTime;

    @BindView(R.id.mTvSpecialContent)
    TextView mTvSpecialContent;

    @BindView(R.id.mChartPie)
    PieChart mChartPie;

    @BindView(R.id.mChartRecyclerView)
    RecyclerView mChartRecyclerView;

    @BindView(R.id.mChartLine)
    LineChart mChartLine;

    @BindView(R.id.mLayoutDuration)
    LinearLayout mLayoutDuration;

    @BindView(R.id.mLayoutDurationCompare)
    LinearLayout mLayoutDurationCompare;

    @BindView(R.id.mTvSubtitle)
    TextView mTvSubtitle;

    /**
     * Holds either the shortened taste list built in dismissDialog or the full list swapped in by
     * onItemClick.
     */
    FlavourAdapter flavourAdapter;

    LinearLayoutManager layoutManager;

    @Override
    public void onInitialize() {
        // The charts must be configured before requestData runs, because the presenter's callbacks
        // write into them. In particular, setupLineChart installs the empty LineData that
        // addLineEntry requires.
        setupRecycler();
        setupPieChart();
        setupLineChart();
        presenter.requestData();
    }

    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(getActivity());
        mChartRecyclerView.setLayoutManager(layoutManager);
        // At first the adapter shows the presenter's full taste list as it is. dismissDialog later
        // trims it to at most six rows.
        flavourAdapter = new FlavourAdapter(getActivity(), presenter.getTastes());
        flavourAdapter.setOnItemClickListener(this);
        mChartRecyclerView.setAdapter(flavourAdapter);
    }

    private void setupPieChart() {
        mChartPie.setUsePercentValues(false);
        mChartPie.getDescription().setEnabled(false);
        // Adds 10 units of padding on every side of the pie so that the selection shift of the
        // slices still fits inside the view.
        mChartPie.setExtraOffsets(10, 10, 10, 10);
        mChartPie.setDragDecelerationFrictionCoef(0.95f);
        mChartPie.setDrawHoleEnabled(true);
        mChartPie.setHoleColor(Color.WHITE);
        mChartPie.setTransparentCircleColor(Color.WHITE);
        mChartPie.setTransparentCircleAlpha(110);
        // A hole radius of 58 and a translucent circle radius of 61 leave a 3 percent translucent
        // white band between the hole and the coloured ring.
        mChartPie.setHoleRadius(58f);
        mChartPie.setTransparentCircleRadius(61f);
        // Selecting a slice only writes a log line; nothing else on screen reacts to it.
        mChartPie.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Logger.logWithTag("TAG", "onValueSelected");
            }

            @Override
            public void onNothingSelected() {
                Logger.logWithTag("TAG", "onNothingSelected");

            }
        });

        mChartPie.setDrawCenterText(true);
        mChartPie.setRotationAngle(0);
        mChartPie.setRotationEnabled(false);
        mChartPie.setHighlightPerTapEnabled(true);

        mChartPie.animateY(1400, Easing.EaseInOutQuad);

        mChartPie.getLegend().setEnabled(false);

        // Entry labels are switched off, so the label colour and text size set just after this
        // have no visible effect unless labels are turned back on.
        mChartPie.setDrawEntryLabels(false);
        mChartPie.setEntryLabelColor(Color.WHITE);
        mChartPie.setEntryLabelTextSize(12f);
    }


    private void setupLineChart() {
        // Replaces the default x-axis renderer with the dot-drawing renderer below. It reuses the
        // chart's own view port, x axis and left-axis transformer, so labels land in the same
        // places as before.
        mChartLine.setXAxisRenderer(new CircleLabelXAxisRenderer(mChartLine.getViewPortHandler(), mChartLine.getXAxis(), mChartLine.getTransformer(YAxis.AxisDependency.LEFT)));
        mChartLine.setBackgroundColor(Color.WHITE);
        mChartLine.getDescription().setEnabled(false);
        // enable touch gestures
        mChartLine.setTouchEnabled(true);
        // enable dragging, disable scaling
        mChartLine.setDragEnabled(true);
        // Scaling is off, so the visible window keeps the width set in addLineEntry and the user
        // can only pan across the points by dragging.
        mChartLine.setScaleEnabled(false);
        mChartLine.setDrawGridBackground(false);
        mChartLine.setPinchZoom(true);
        mChartLine.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Hides the duration panels while the marker popup is open; the dismiss listener
                // below shows them again.
                setDurationVisibility(false);
                Logger.logWithTag("TAG", "onValueSelected -- " + e.getX());
                // The x value of a point is its index in the presenter's duration nodes. For
                // example, a tap on the third point gives x = 2.0, which is cast to 2 and reads
                // that node's date description.
                String dateDesc = presenter.getDurationNodes().get((int) e.getX()).getDate_desc();
                // e.getY() is a float joined into the text, so a whole-number duration such as 12
                // appears as "12.0".
                RecordMarkerDialog dialog = new RecordMarkerDialog(getActivity(), dateDesc, "抽吸" + e.getY() + "秒");
                dialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setDurationVisibility(true);
                    }
                });
                dialog.showPopupWindow(mChartLine);
            }

            @Override
            public void onNothingSelected() {
                Logger.logWithTag("TAG", "onNothingSelected");
            }
        });
        mChartLine.setSaveEnabled(false);

        mChartLine.getLegend().setEnabled(false);

        YAxis leftAxis = mChartLine.getAxisLeft();
        // Both Y axes are disabled and nothing is drawn for them; the data set still depends on
        // the left axis for scaling.
        leftAxis.setEnabled(false);
        YAxis rightAxis = mChartLine.getAxisRight();
        rightAxis.setEnabled(false);

        mChartLine.setExtraBottomOffset(5);

        // Installs an empty LineData so that mChartLine.getData() is never null when addLineEntry
        // runs.
        LineData data = new LineData();
        mChartLine.setData(data);
        XAxis xAxis = mChartLine.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setAvoidFirstLastClipping(false);
        // Labels are one-based. For x = 0 the label is toChineseNumber(1.0) in weekly mode and "1"
        // in monthly mode. In monthly mode, (int) truncates any fractional axis value.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (presenter.isWeekly()) {
                    return DateHelper.toChineseNumber(value + 1);
                } else {
                    return String.valueOf((int) (value + 1));
                }
            }
        });

        mChartLine.invalidate();
    }

    private void setDurationVisibility(boolean visible) {
        // INVISIBLE, not GONE, keeps the panels' space, so the surrounding layout does not shift
        // while the popup is shown.
        mLayoutDuration.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        mLayoutDurationCompare.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.relxi_fragment_record;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the placeholder "more" row does anything: it replaces the shortened list with the
        // presenter's full taste list. Taps on ordinary taste rows are ignored.
        if (adapter instanceof FlavourAdapter) {
            List<VapingTastesBean> list = adapter.getData();
            VapingTastesBean vapingTastesBean = list.get(position);
            if (vapingTastesBean.isHasMore()) {
                flavourAdapter.setNewData(presenter.getTastes());
            }
        }
    }

    @Override
    public void dismissDialog() {
        // The pie is built from every taste before the list is trimmed, so the chart always shows
        // all slices, even when the list shows five rows and a "more" row.
        updatePieData();
        List<VapingTastesBean> list = new ArrayList<>();
        list.clear();
        // Example: with 6 tastes all six are listed. With 9 tastes, tastes 0 to 4 are listed and
        // slot 5 holds a new bean marked hasMore, so tastes 5 to 8 appear only after that row is
        // tapped.
        if (presenter.getTastes().size() <= 6) {
            list.addAll(presenter.getTastes());
        } else {
            // show the first five tastes and a "more" item in the sixth slot
            for (int i = 0; i < 6; i++) {
                if (i == 5) {
                    VapingTastesBean moreBean = new VapingTastesBean();
                    moreBean.setHasMore(true);
                    list.add(moreBean);
                } else {
                    list.add(presenter.getTastes().get(i));
                }
            }
        }
        flavourAdapter.setNewData(list);
    }

    private void updatePieData() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // entries and colors are filled in step, so the colour at index i always belongs to slice
        // i.
        for (int i = 0; i < presenter.getTastes().size(); i++) {
            entries.add(new PieEntry(presenter.getTastes().get(i).getTaste_count()));
            // An empty or null colour string falls back to the fixed red. A non-empty string that
            // Color.parseColor cannot read throws IllegalArgumentException and stops the whole
            // update.
            if (!TextUtils.isEmpty(presenter.getTastes().get(i).getTaste_background_color())) {
                colors.add(Color.parseColor(presenter.getTastes().get(i).getTaste_background_color()));
            } else {
                colors.add(Color.parseColor("#FF2200"));
            }
        }
        // The label given here is never shown, because the pie legend was disabled in
        // setupPieChart.
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(1f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        // Slice values are not drawn, so the percent formatter, text size and text colour set on
        // the PieData below stay unused while this is off.
        dataSet.setDrawValues(false);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mChartPie.setData(data);
        // undo all highlights
        mChartPie.highlightValues(null);
        mChartPie.invalidate();
    }

    @Override
    public void refreshView() {
        // Appends one point per duration node, in node order. Points already in the set stay, and
        // new x values continue from the current entry count.
        for (int i = 0; i < presenter.getDurationNodes().size(); i++) {
            // Each duration is turned into a string, passed through DecimalUtils.formatOneDecimal
            // and parsed back as a float. Float.parseFloat throws NumberFormatException if the
            // formatted text is not a number.
            addLineEntry(Float.parseFloat(DecimalUtils.formatOneDecimal(String.valueOf(presenter.getDurationNodes().get(i).getVaping_duration()))));
        }
    }


    private void addLineEntry(float eY) {
        LineData data = mChartLine.getData();
        if (data != null) {
            // The single line data set is created on the first point and reused after that; every
            // entry goes to data set index 0.
            ILineDataSet set = data.getDataSetByIndex(0);
            if (set == null) {
                set = createLineDataSet();
                data.addDataSet(set);
            }
            // The new x is the entry count before the add. For example, the first point gets x = 0
            // and the fourth gets x = 3, which keeps x equal to the node index used by the tap
            // handler.
            data.addEntry(new Entry(set.getEntryCount(), eY), 0);
            // The data has to recompute its bounds before the chart is told about the change, or
            // the chart would lay out with stale minimum and maximum values.
            data.notifyDataChanged();

            // let the chart know it's data has changed
            mChartLine.notifyDataSetChanged();

            // limit the number of visible entries
            mChartLine.setVisibleXRangeMinimum(0);
            // A maximum range of 6 x units shows at most seven points at once, for example x = 0
            // to 6. Longer series need dragging to reach the later points.
            mChartLine.setVisibleXRangeMaximum(6);

            // Every added point scrolls the view back to x = 0, so after a refresh the first
            // points are always the ones visible.
            mChartLine.moveViewToX(0);
        }
    }

    private LineDataSet createLineDataSet() {
        // The set starts with no entries and is filled through data.addEntry. Its label is never
        // shown because the line legend is disabled.
        LineDataSet set = new LineDataSet(null, "Dynamic Data");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(ColorTemplate.rgb("#FFAD5F"));
        set.setCircleColor(ColorTemplate.rgb("#FFAD5F"));
        set.setLineWidth(2f);
        set.setCircleRadius(3f);
        set.setFillAlpha(65);
        set.setFillColor(ColorTemplate.getHoloBlue());
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setValueTextColor(Color.WHITE);
        set.setValueTextSize(9f);
        // Values are not printed beside the points; the highlight colour marks only the point that
        // was tapped.
        set.setDrawValues(false);
        return set;
    }

    @Override
    public void showRecord(RecordWeekMonthBean record) {
        mTvDate.setText(record.getDate_desc());
        // The titles must be set before the bind methods run, because a zero comparison inside
        // them overwrites its title with the "equal" text. With the order reversed, that text
        // would be lost.
        setComparedTitles();
        bindCount(record);
        bindDuration(record);
        // Each summary line is built as a span: a bold dark label, a 4dp space, then the value and
        // its unit in grey.
        SpanUtils.with(mTvAverageAspirationCount)
                .append("平均每日抽吸")
                .setBold()
                .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.relxi_color_333333))
                .appendSpace(DimenUtils.dp2px(4))
                .append(record.getAvg_vaping_count_per_day() + "")
                .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.relxi_color_999999))
                .append("口")
                .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.relxi_color_999999))
                .create();
        SpanUtils.with(mTvAverageAspirationDuration)
                .append("平均每口抽吸")
                .setBold()
                .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.relxi_color_333333))
                .appendSpace(DimenUtils.dp2px(4))
                .append(record.getAvg_vaping_duration_per_times() + "")
                .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.relxi_color_999999))
                .append("秒")
                .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.relxi_color_999999))
                .create();
        // The most common usage time sits in grey between two bold dark parts.
        SpanUtils.with(mTvAverageAspirationTime)
                .append("最常在")
                .setBold()
                .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.relxi_color_333333))
                .append(record.getMost_vaping_time_desc())
                .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.relxi_color_999999))
                .append("使用")
                .setBold()
                .setForegroundColor(ContextCompat.getColor(getActivity(), R.color.relxi_color_333333))
                .create();
        bindIntegral(record);
        bindMood(record);
        // The special section is shown only when a special time is present. The feeling text is
        // set only when it is non-empty; otherwise the view keeps whatever text it already had.
        if (!TextUtils.isEmpty(record.getSpecial_time())) {
            mLayoutSpecial.setVisibility(View.VISIBLE);
            mTvSpecialTime.setText(record.getSpecial_time());
            if (!TextUtils.isEmpty(record.getSpecial_time_feeling())) {
                mTvSpecialContent.setText(record.getSpecial_time_feeling());
            }
        } else {
            mLayoutSpecial.setVisibility(View.GONE);
        }
    }

    /**
     * The four bind methods follow one pattern. The total goes in the main text, and the absolute
     * difference from the previous period goes in the number view. The sign of the difference
     * picks the up or down icon and the colour. For example, -3 shows "3条" with the down icon and
     * the word for a decrease.
     */
    private void bindMood(RecordWeekMonthBean record) {
        mTvMood.setText(record.getVaping_feeling_count() + "条");
        mTvComparedMoodNumber.setText(Math.abs(record.getVaping_feeling_count_compare_pre()) + "条");
        if (record.getVaping_feeling_count_compare_pre() > 0) {
            mIvComparedMoodResult.setImageResource(R.mipmap.relxi_icon_up);
            mTvComparedMoodResult.setText("增加");
            mTvComparedMoodResult.setTextColor(ContextCompat.getColor(getActivity(), R.color.relxi_color_F73B02));
        } else if (record.getVaping_feeling_count_compare_pre() < 0) {
            mIvComparedMoodResult.setImageResource(R.mipmap.relxi_icon_down);
            mTvComparedMoodResult.setText("减少");
            mTvComparedMoodResult.setTextColor(ContextCompat.getColor(getActivity(), R.color.relxi_color_00AF98));
        } else {
            // A difference of zero hides the icon, the word and the number, and replaces the title
            // with the weekly or monthly "equal" string.
            mIvComparedMoodResult.setVisibility(View.GONE);
            mTvComparedMoodResult.setVisibility(View.GONE);
            mTvComparedMoodNumber.setVisibility(View.GONE);
            mTvComparedMoodTitle.setText(presenter.isWeekly() ? getString(R.string.relxi_record_week_equal) : getString(R.string.relxi_record_month_equal));
        }
    }

    private void bindIntegral(RecordWeekMonthBean record) {
        // The received award total is shown with its unit; a positive difference uses the same
        // colour and up icon as the other three sections.
        mTvIntegral.setText(record.getReceived_award_total() + "积分");
        mTvComparedIntegralNumber.setText(Math.abs(record.getReceived_award_compare_pre()) + "积分");
        if (record.getReceived_award_compare_pre() > 0) {
            mIvComparedIntegralResult.setImageResource(R.mipmap.relxi_icon_up);
            mTvComparedIntegralResult.setText("增加");
            mTvComparedIntegralResult.setTextColor(ContextCompat.getColor(getActivity(), R.color.relxi_color_F73B02));
        } else if (record.getReceived_award_compare_pre() < 0) {
            mIvComparedIntegralResult.setImageResource(R.mipmap.relxi_icon_down);
            mTvComparedIntegralResult.setText("减少");
            mTvComparedIntegralResult.setTextColor(ContextCompat.getColor(getActivity(), R.color.relxi_color_00AF98));
        } else {
            mIvComparedIntegralResult.setVisibility(View.GONE);
            mTvComparedIntegralResult.setVisibility(View.GONE);
            mTvComparedIntegralNumber.setVisibility(View.GONE);
            mTvComparedIntegralTitle.setText(presenter.isWeekly() ? getString(R.string.relxi_record_week_equal) : getString(R.string.relxi_record_month_equal));
        }
    }

    private void bindDuration(RecordWeekMonthBean record) {
        // The duration total and its difference are shown in whole units of seconds, exactly as
        // the record returns them.
        mTvDuration.setText(record.getVaping_duration() + "秒");
        mTvComparedDurationNumber.setText(Math.abs(record.getVaping_duration_compare_pre()) + "秒");
        if (record.getVaping_duration_compare_pre() > 0) {
            mIvComparedDurationResult.setImageResource(R.mipmap.relxi_icon_up);
            mTvComparedDurationResult.setText("增加");
            mTvComparedDurationResult.setTextColor(ContextCompat.getColor(getActivity(), R.color.relxi_color_F73B02));
        } else if (record.getVaping_duration_compare_pre() < 0) {
            mIvComparedDurationResult.setImageResource(R.mipmap.relxi_icon_down);
            mTvComparedDurationResult.setText("减少");
            mTvComparedDurationResult.setTextColor(ContextCompat.getColor(getActivity(), R.color.relxi_color_00AF98));
        } else {
            mIvComparedDurationResult.setVisibility(View.GONE);
            mTvComparedDurationResult.setVisibility(View.GONE);
            mTvComparedDurationNumber.setVisibility(View.GONE);
            mTvComparedDurationTitle.setText(presenter.isWeekly() ? getString(R.string.relxi_record_week_equal) : getString(R.string.relxi_record_month_equal));
        }
    }

    private void bindCount(RecordWeekMonthBean record) {
        // The count section uses the same sign rules as mood, integral and duration.
        mTvCount.setText(record.getVaping_count() + "口");
        mTvComparedCountNumber.setText(Math.abs(record.getVaping_count_compare_pre()) + "口");
        if (record.getVaping_count_compare_pre() > 0) {
            mIvComparedCountResult.setImageResource(R.mipmap.relxi_icon_up);
            mTvComparedCountResult.setText("增加");
            mTvComparedCountResult.setTextColor(ContextCompat.getColor(getActivity(), R.color.relxi_color_F73B02));
        } else if (record.getVaping_count_compare_pre() < 0) {
            mIvComparedCountResult.setImageResource(R.mipmap.relxi_icon_down);
            mTvComparedCountResult.setText("减少");
            mTvComparedCountResult.setTextColor(ContextCompat.getColor(getActivity(), R.color.relxi_color_00AF98));
        } else {
            mIvComparedCountResult.setVisibility(View.GONE);
            mTvComparedCountResult.setVisibility(View.GONE);
            mTvComparedCountNumber.setVisibility(View.GONE);
            mTvComparedCountTitle.setText(presenter.isWeekly() ? getString(R.string.relxi_record_week_equal) : getString(R.string.relxi_record_month_equal));
        }
    }

    private void setComparedTitles() {
        // All four comparison titles get the same string, chosen only by presenter.isWeekly().
        mTvComparedCountTitle.setText(presenter.isWeekly() ? getString(R.string.relxi_record_compared_week) : getString(R.string.relxi_record_compared_month));
        mTvComparedDurationTitle.setText(presenter.isWeekly() ? getString(R.string.relxi_record_compared_week) : getString(R.string.relxi_record_compared_month));
        mTvComparedIntegralTitle.setText(presenter.isWeekly() ? getString(R.string.relxi_record_compared_week) : getString(R.string.relxi_record_compared_month));
        mTvComparedMoodTitle.setText(presenter.isWeekly() ? getString(R.string.relxi_record_compared_week) : getString(R.string.relxi_record_compared_month));
    }

    @Override
    public void setRefreshing(boolean isVisible) {
        // true shows the record content and hides the empty layout; false does the reverse. The
        // two layouts are never visible together.
        mLayoutContent.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mLayoutEmpty.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.btn_retry})
    public void onViewClicked() {
        // The retry button in the empty layout repeats the same request that onInitialize makes.
        presenter.requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The chart library's shared job pool is reset after the base class has torn the view
        // down.
        resetMoveViewJobPool();
    }

    // Replaces the static pool of MoveViewJob through reflection
    private void resetMoveViewJobPool() {
        try {
            // The static field is looked up by the name "pool". Static access is why field.set
            // gets a null target.
            Field field = MoveViewJob.class.getDeclaredField("pool");
            field.setAccessible(true);
            // The new pool has capacity 2 and is seeded with a placeholder job that holds null and
            // zero values. Any jobs kept by the old pool are no longer reachable through it.
            ObjectPool<MoveViewJob> pool = ObjectPool.create(2, new MoveViewJob(null, 0, 0, null, null));
            field.set(null, pool);
        } catch (Exception e) {
            // Any failure, such as a missing field or denied access, is only logged; destroying
            // the view goes on regardless.
            Logger.logError(e.getMessage());
        }
    }

    /**
     * An empty callback; nothing on screen changes when it is called.
     */
    public void onRequestFinished() {
    }

    /**
     * An x-axis renderer that draws a grey dot with each label and draws no axis line.
     */
    static class CircleLabelXAxisRenderer extends XAxisRenderer {

        public CircleLabelXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
            super(viewPortHandler, xAxis, transformer);
        }

        // draws a small dot just above each x-axis label
        @Override
        public void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees);
            // This reuses the axis-line paint and leaves it in FILL style with the grey colour.
            // Because renderAxisLine below draws nothing, the paint is used only for these dots.
            mAxisLinePaint.setStyle(Paint.Style.FILL);
            mAxisLinePaint.setColor(Color.parseColor("#CCCCCC"));
            // The dot is centred 2dp above the label's y position and has a 2dp radius, so its
            // lower edge touches the label's y position.
            c.drawCircle(x, y - DimenUtils.dp2px(2), DimenUtils.dp2px(2), mAxisLinePaint);
        }

        // the axis line itself is not drawn
        @Override
        public void renderAxisLine(Canvas c) {
        }
    }

}
