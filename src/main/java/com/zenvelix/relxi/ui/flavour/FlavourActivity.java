/*
 * Shows a user's flavour statistics for one period (day, week, month or cumulative), chosen by
 * mType. The screen has a pie chart with a list ordered by count, a second list ordered by
 * duration, totals, and reward text. initView sets the title, tracks the tab, prepares both
 * RecyclerViews and the pie chart, and then asks the presenter to load the data. The FlavourView
 * callbacks showContent, showPieData, showBarData and showOtherData fill the screen from the
 * presenter's tastes list and the loaded bean. Each list shows at most six rows, the last being a
 * "more" row that expands to the full list when tapped.
 */
package com.zenvelix.relxi.ui.flavour;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.FlavourDistributeBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.SensorsAnalytics;
import unnamed.DecimalUtils;

/**
 * Serves as the item-click listener for both adapters and as the pie chart's selection listener;
 * onItemClick tells the two adapters apart by their type.
 */
public class FlavourActivity extends BusinessMvpActivity<FlavourPresenter>
        implements BaseQuickAdapter.OnItemClickListener, OnChartValueSelectedListener,
        FlavourContract.FlavourView {

    //日
    public static final int TITLE_DAY = 1;

    //周
    public static final int TITLE_WEEK = 2;

    //月
    public static final int TITLE_MONTH = 3;

    //累计
    public static final int TITLE_HISTORY = 4;

    /**
     * Same key as the intent extra the router injector reads into mType.
     */
    private static final String PARAM_TYPE = "type";

    /**
     * Row limit for both lists: with more than six tastes, five real rows are shown plus one
     * "more" row, so the total stays at six.
     */
    private static final int DEFAULT_SIZE = 6;

    /**
     * Expected to hold one of the TITLE_ constants. It is public so the router injector can assign
     * it. If the intent has no "type" extra it stays 0, and the switches in initView and dealType
     * treat 0 as a day view through their default case.
     */
    public int mType;

    @BindView(R.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;

    @BindView(R.id.tv_aspiration_duration)
    TextView mTvAspirationDuration;

    @BindView(R.id.tv_average_time)
    TextView mTvAverageTime;

    @BindView(R.id.tv_flavour_count)
    TextView mTvFlavourCount;

    @BindView(R.id.chart_pie)
    PieChart mChartPie;

    @BindView(R.id.rcv_chart_pie)
    RecyclerView mChartPieRecyclerView;

    @BindView(R.id.chart_bar)
    HorizontalBarChart mChartBar;

    @BindView(R.id.rcv_chart_bar)
    RecyclerView mChartBarRecyclerView;

    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;

    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;

    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_special_time)
    TextView mTvSpecialTime;

    @BindView(R.id.layout_special)
    LinearLayout mLayoutSpecial;

    @BindView(R.id.tv_special_content)
    TextView mTvSpecialContent;

    @BindView(R.id.tv_red_packet_count)
    TextView mTvRedPacketCount;

    @BindView(R.id.tv_red_packet_content1)
    TextView mTvRedPacketContentOne;

    @BindView(R.id.tv_red_packet_content2)
    TextView mTvRedPacketContentTwo;

    /**
     * Feeds the pie chart's list; starts with the presenter's tastes and is later given trimmed or
     * expanded copies through setNewData.
     */
    FlavourDistributeAdapter mDistributeAdapter;
    LinearLayoutManager mDistributeLayoutManager;

    /**
     * Feeds the duration list, following the same pattern as the distribute adapter.
     */
    FlavourDurationAdapter mDurationAdapter;
    LinearLayoutManager mDurationLayoutManager;

    @Override
    public int getContentViewId() {
        return R.layout.relxi_activity_flavour;
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_refresh})
    public void onViewClicked() {
        // The refresh text reloads the same period, so the load callbacks run again with fresh
        // data.
        mPresenter.loadDistribute(mType);
    }


    //region--------------初始化设置--------------------

    @Override
    public void initView() {
        // Holds the tab value sent to analytics; each branch below overwrites it.
        String track = "";
        switch (mType) {
            // default sits with TITLE_DAY, so any unknown mType, 0 included, gets the day title
            // and the "当前" tab value.
            default:
            case TITLE_DAY:
                mCommonTitleBar.getCenterTextView().setText(getString(R.string.relxi_flavour_title_day));
                track = "当前";
                break;
            case TITLE_WEEK:
                mCommonTitleBar.getCenterTextView().setText(getString(R.string.relxi_flavour_title_week));
                track = "本周";
                break;
            case TITLE_MONTH:
                mCommonTitleBar.getCenterTextView().setText(getString(R.string.relxi_flavour_title_month));
                track = "本月";
                break;
            case TITLE_HISTORY:
                mCommonTitleBar.getCenterTextView().setText(getString(R.string.relxi_flavour_title_history));
                track = "累计";
                break;
        }

        // Records which period tab was opened before any data loads.
        SensorsAnalytics.eventBuilder()
                .addProperty("taste_tab_kind",track)
                .track2("RELX_i_taste_detail");

        // The adapters and the chart are configured before the load request, so the later
        // callbacks find mDistributeAdapter, mDurationAdapter and the chart data set-up ready to
        // receive data.
        initRecyclerView();

        initPieChart();

        mPresenter.loadDistribute(mType);
    }


    /**
     * 设置recyclerView
     */
    private void initRecyclerView() {

        // The override only calls super, so this manager measures like a plain
        // LinearLayoutManager.
        mDistributeLayoutManager = new LinearLayoutManager(this) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        };

        mDurationLayoutManager = new LinearLayoutManager(this);

        mChartPieRecyclerView.setLayoutManager(mDistributeLayoutManager);
        mChartBarRecyclerView.setLayoutManager(mDurationLayoutManager);

        // Both adapters start from the presenter's tastes list; the show methods later replace
        // their contents with lists built per call.
        mDistributeAdapter = new FlavourDistributeAdapter(this, mPresenter.getTastes());
        mDurationAdapter = new FlavourDurationAdapter(this, mPresenter.getTastes());

        // One listener serves both adapters; onItemClick uses instanceof to tell which list was
        // tapped.
        mDistributeAdapter.setOnItemClickListener(this);
        mDurationAdapter.setOnItemClickListener(this);

        mChartPieRecyclerView.setAdapter(mDistributeAdapter);
        mChartBarRecyclerView.setAdapter(mDurationAdapter);
    }

    /**
     * 设置PieChart
     */
    private void initPieChart() {

        // Values are not converted to percentages on the chart, and they are not drawn either,
        // since the data set turns value drawing off.
        mChartPie.setUsePercentValues(false);
        mChartPie.getDescription().setEnabled(false);
        // Leaves 10 units of padding on each side so the selection shift of a tapped slice stays
        // inside the view.
        mChartPie.setExtraOffsets(10, 10, 10, 10);

        mChartPie.setDragDecelerationFrictionCoef(0.95f);

        mChartPie.setDrawHoleEnabled(true);
        mChartPie.setHoleColor(Color.WHITE);

        mChartPie.setTransparentCircleColor(Color.WHITE);
        mChartPie.setTransparentCircleAlpha(110);

        // The hole takes 58% of the radius and the translucent circle reaches 61%, leaving a 3%
        // translucent ring (alpha 110 of 255) between the hole and the slices.
        mChartPie.setHoleRadius(58f);

        mChartPie.setTransparentCircleRadius(61f);

        mChartPie.setDrawCenterText(true);

        mChartPie.setRotationAngle(0);

        // Rotation by drag is off, but a tap still highlights a slice because highlight-per-tap is
        // on.
        mChartPie.setRotationEnabled(false);
        mChartPie.setHighlightPerTapEnabled(true);

        mChartPie.setOnChartValueSelectedListener(this);

        // Slices grow along Y over 1400 ms with an ease-in-out curve; because the animation is
        // started here, it plays when the chart first draws.
        mChartPie.animateY(1400, Easing.EaseInOutQuad);

        // With the legend and entry labels off, the slices carry no text; the label colour and
        // size set below take effect only if labels are turned back on.
        mChartPie.getLegend().setEnabled(false);
        mChartPie.setDrawEntryLabels(false);

        mChartPie.setEntryLabelColor(Color.WHITE);
        mChartPie.setEntryLabelTextSize(12f);
    }

    /**
     * 是否显示空页面
     */
    @Override
    public void showContent(boolean isContent) {
        // Exactly one of the two layouts is visible at a time: the content when true, the empty
        // page when false.
        mLayoutContent.setVisibility(isContent ? View.VISIBLE : View.GONE);
        mLayoutEmpty.setVisibility(isContent ? View.GONE : View.VISIBLE);
    }

    /**
     * 展示口味分布数据
     */
    @Override
    public void showPieData() {

        // The pie is built before sortByCount runs, so slice order follows the tastes list as it
        // stands at that moment.
        setPieChartData();

        mPresenter.sortByCount(mPresenter.getTastes());

        // A new list is built so the adapter receives its own rows rather than the presenter's
        // list object.
        List<FlavourDistributeBean.VapingTastesBean> data = new ArrayList<>();

        data.clear();

        // Worked trim: with 6 or fewer tastes every one is shown; with 9, indexes 0 to 4 are
        // copied and index 5 becomes a blank bean marked hasMore, giving 6 rows.
        if (mPresenter.getTastes().size() <= DEFAULT_SIZE) {
            data.addAll(mPresenter.getTastes());
        } else {
            for (int i = 0; i < DEFAULT_SIZE; i++) {
                if (i == DEFAULT_SIZE - 1) {
                    // The "more" row is an empty bean whose only set flag is hasMore; onItemClick
                    // checks that flag to expand the list.
                    FlavourDistributeBean.VapingTastesBean moreBean = new FlavourDistributeBean.VapingTastesBean();
                    moreBean.setHasMore(true);
                    data.add(moreBean);
                } else {
                    data.add(mPresenter.getTastes().get(i));
                }
            }
        }
        mDistributeAdapter.setNewData(data);
    }

    /**
     * 设置饼状图数据
     */
    private void setPieChartData() {

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // One slice per taste, sized by taste_count, with colours added in the same order so slice
        // i gets colour i.
        for (int i = 0; i < mPresenter.getTastes().size(); i++) {
            entries.add(new PieEntry(mPresenter.getTastes().get(i).getTaste_count()));
            // A null or empty colour string falls back to the fixed red; a non-empty string that
            // Color.parseColor cannot read makes it throw IllegalArgumentException.
            if (!TextUtils.isEmpty(mPresenter.getTastes().get(i).getTaste_background_color())) {
                colors.add(Color.parseColor(mPresenter.getTastes().get(i).getTaste_background_color()));
            } else {
                colors.add(Color.parseColor("#FF2200"));
            }
        }

        // The data set label is never shown because the legend is disabled in initPieChart.
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        // Slices are separated by a 3-unit gap, and a tapped slice moves outward by 5 units.
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        // Values are not drawn on the slices, so the formatter, size and colour set on PieData
        // below apply only where values are drawn.
        dataSet.setDrawValues(false);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);

        mChartPie.setData(data);
        // Clears any slice left highlighted from a previous load, so a refresh starts with nothing
        // selected.
        mChartPie.highlightValues(null);

        // Forces a redraw so the new data appears at once.
        mChartPie.invalidate();
    }

    /**
     * 展示时长分布数据
     */
    @Override
    public void showBarData() {
        // Orders the tastes by duration before trimming; the trim below follows the same six-row
        // rule as showPieData.
        mPresenter.sortByDuration(mPresenter.getTastes());

        List<FlavourDistributeBean.VapingTastesBean> data = new ArrayList<>();

        data.clear();

        // Worked trim: with 8 tastes, the first 5 by duration are shown plus one hasMore row.
        if (mPresenter.getTastes().size() <= DEFAULT_SIZE) {
            data.addAll(mPresenter.getTastes());
        } else {
            for (int i = 0; i < DEFAULT_SIZE; i++) {
                if (i == DEFAULT_SIZE - 1) {
                    FlavourDistributeBean.VapingTastesBean moreBean = new FlavourDistributeBean.VapingTastesBean();
                    moreBean.setHasMore(true);
                    data.add(moreBean);
                } else {
                    data.add(mPresenter.getTastes().get(i));
                }
            }
        }
        mDurationAdapter.setNewData(data);
    }

    /**
     * 其他数据展示
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showOtherData(FlavourDistributeBean bean) {

        // The cumulative view hides the date title, but its text is still set on the next line.
        if (TITLE_HISTORY == mType) {
            mTvTitle.setVisibility(View.GONE);
        }

        mTvTitle.setText(bean.getDate_desc());

        // The puff count is shown with the "口" suffix appended directly to the number.
        mTvFlavourCount.setText(bean.getVaping_count() + "口");

        // The total duration is turned into a string, passed through formatOneDecimal, and shown
        // with an "s" suffix.
        mTvAspirationDuration.setText(DecimalUtils.formatOneDecimal(String.valueOf(bean.getVaping_duration())) + "s");

        mTvAverageTime.setText("平均每口抽吸时长" + bean.getAvg_vaping_duration_per_times() + "s");

        // Shared sentence fragment used by the week, month and history reward texts in dealType.
        String point = "次灵点红包，获得了";

        dealType(bean, point);

        // The special-time row shows only when special_time is non-empty; null and "" both hide
        // it.
        if (!TextUtils.isEmpty(bean.getSpecial_time())) {
            mLayoutSpecial.setVisibility(View.VISIBLE);
            mTvSpecialTime.setText(bean.getSpecial_time());
        } else {
            mLayoutSpecial.setVisibility(View.GONE);
        }
    }

    /**
     * 处理红包
     */
    @SuppressLint("SetTextI18n")
    private void dealType(FlavourDistributeBean bean, String point) {
        // Chooses the reward text by period: the day view uses the had_receive_today_reward flag,
        // and the other views test whether received_award_count is greater than 0.
        switch (mType) {
            default:
            case TITLE_DAY:
                boolean isClick = bean.isHad_receive_today_reward();
                // The day view never uses the second content line.
                mTvRedPacketContentTwo.setVisibility(View.GONE);
                if (isClick) {
                    mTvRedPacketCount.setText(getString(R.string.relxi_flavour_red_packet_get));
                    mTvRedPacketContentOne.setVisibility(View.VISIBLE);
                    // In SpanUtils, setForegroundColor styles the segment appended just before it,
                    // so only the award total and "积分" are coloured; create writes the finished
                    // span into mTvRedPacketContentOne.
                    SpanUtils.with(mTvRedPacketContentOne)
                            .append("在")
                            .append(bean.getToday_reward_receive_time())
                            .append("领取了")
                            .append("" + bean.getReceived_award_total())
                            .setForegroundColor(ContextCompat.getColor(this, R.color.relxi_color_F73B02))
                            .append("积分")
                            .setForegroundColor(ContextCompat.getColor(this, R.color.relxi_color_F73B02))
                            .append("的灵点红包")
                            .create();
                } else {
                    mTvRedPacketCount.setText(getString(R.string.relxi_flavour_red_packet_get_no));
                    mTvRedPacketContentOne.setVisibility(View.VISIBLE);
                    mTvRedPacketContentOne.setText(getString(R.string.relxi_flavour_red_packet_point));
                }
                break;
            case TITLE_WEEK:
                // Worked case: a count of 3 shows "3次" and a sentence with 3 and the total; a
                // count of 0 or below takes the else branch.
                boolean isGetWeek = (bean.getReceived_award_count() > 0);
                if (isGetWeek) {
                    mTvRedPacketCount.setText(bean.getReceived_award_count() + "次");
                    mTvRedPacketContentOne.setVisibility(View.VISIBLE);
                    mTvRedPacketContentTwo.setVisibility(View.GONE);
                    SpanUtils.with(mTvRedPacketContentOne)
                            .append("一周内领了")
                            .append("" + bean.getReceived_award_count())
                            .append(point)
                            .append("" + bean.getReceived_award_total())
                            .setForegroundColor(ContextCompat.getColor(this, R.color.relxi_color_F73B02))
                            .append("积分")
                            .setForegroundColor(ContextCompat.getColor(this, R.color.relxi_color_F73B02))
                            .create();
                } else {
                    // The count text is the fixed "0次", not the bean value, and both content lines
                    // are shown: the no-reward message and the reward hint.
                    mTvRedPacketCount.setText("0次");
                    mTvRedPacketContentOne.setVisibility(View.VISIBLE);
                    mTvRedPacketContentTwo.setVisibility(View.VISIBLE);
                    mTvRedPacketContentOne.setText(getString(R.string.relxi_flavour_red_packet_no_week));
                    mTvRedPacketContentTwo.setText(getString(R.string.relxi_flavour_red_packet_point));
                }
                break;
            case TITLE_MONTH:
                boolean isGetMonth = (bean.getReceived_award_count() > 0);
                if (isGetMonth) {
                    mTvRedPacketCount.setText(bean.getReceived_award_count() + "次");
                    mTvRedPacketContentOne.setVisibility(View.VISIBLE);
                    mTvRedPacketContentTwo.setVisibility(View.GONE);
                    SpanUtils.with(mTvRedPacketContentOne)
                            .append("一月内领了")
                            .append("" + bean.getReceived_award_count())
                            .append(point)
                            .append("" + bean.getReceived_award_total())
                            .setForegroundColor(ContextCompat.getColor(this, R.color.relxi_color_F73B02))
                            .append("积分")
                            .setForegroundColor(ContextCompat.getColor(this, R.color.relxi_color_F73B02))
                            .create();
                } else {
                    // Mirrors the week empty case, but with the month message.
                    mTvRedPacketCount.setText("0次");
                    mTvRedPacketContentOne.setVisibility(View.VISIBLE);
                    mTvRedPacketContentTwo.setVisibility(View.VISIBLE);
                    mTvRedPacketContentOne.setText(getString(R.string.relxi_flavour_red_packet_no_month));
                    mTvRedPacketContentTwo.setText(getString(R.string.relxi_flavour_red_packet_point));
                }
                break;
            case TITLE_HISTORY:
                boolean isGetHistory = (bean.getReceived_award_count() > 0);
                if (isGetHistory) {
                    mTvRedPacketCount.setText(bean.getReceived_award_count() + "次");
                    mTvRedPacketContentOne.setVisibility(View.VISIBLE);
                    mTvRedPacketContentTwo.setVisibility(View.GONE);
                    SpanUtils.with(mTvRedPacketContentOne)
                            .append("累计领取了")
                            .append("" + bean.getReceived_award_count())
                            .append(point)
                            .append("" + bean.getReceived_award_total())
                            .setForegroundColor(ContextCompat.getColor(this, R.color.relxi_color_F73B02))
                            .append("积分")
                            .setForegroundColor(ContextCompat.getColor(this, R.color.relxi_color_F73B02))
                            .create();
                } else {
                    // Mirrors the week empty case, but with the cumulative message.
                    mTvRedPacketCount.setText("0次");
                    mTvRedPacketContentOne.setVisibility(View.VISIBLE);
                    mTvRedPacketContentTwo.setVisibility(View.VISIBLE);
                    mTvRedPacketContentOne.setText(getString(R.string.relxi_flavour_red_packet_no_history));
                    mTvRedPacketContentTwo.setText(getString(R.string.relxi_flavour_red_packet_point));
                }
                break;
        }
    }

    //endregion

    //region--------------监听回调--------------------

    /**
     * item点击回调，点击"更多"时展开全部数据
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a tap on the hasMore row acts; taps on real taste rows fall through without a
        // change.
        if (adapter instanceof FlavourDistributeAdapter) {
            List<FlavourDistributeBean.VapingTastesBean> distributeBeans = adapter.getData();
            if (distributeBeans.get(position).isHasMore()) {
                mPresenter.sortByCount(mPresenter.getTastes());
                // The presenter's list goes through sortByCount again and is then copied into a
                // new ArrayList, so the expanded adapter holds its own list of every taste, with
                // no "more" row.
                mDistributeAdapter.setNewData(new ArrayList<>(mPresenter.getTastes()));
            }
        } else if (adapter instanceof FlavourDurationAdapter) {
            List<FlavourDistributeBean.VapingTastesBean> durationBeans = adapter.getData();
            if (durationBeans.get(position).isHasMore()) {
                // Same expansion for the duration list, ordered through sortByDuration instead.
                mPresenter.sortByDuration(mPresenter.getTastes());
                mDurationAdapter.setNewData(new ArrayList<>(mPresenter.getTastes()));
            }
        }
    }

    /**
     * 饼状图item点击
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    /**
     * 饼状图什么都没选中
     */
    @Override
    public void onNothingSelected() {

    }
    //endregion
}
