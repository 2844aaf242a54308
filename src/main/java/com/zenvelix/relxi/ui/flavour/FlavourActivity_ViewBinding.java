/*
 * Looks up every view the flavour screen needs in the source view and stores each one in a field
 * of the FlavourActivity target. It also wires the refresh text to the activity's onViewClicked
 * through a debouncing click listener. The constructor must run before the activity touches any of
 * those fields, and each lookup throws if the id is missing or the view has another type. unbind()
 * reverses the work: it nulls every field and detaches the refresh listener, and it may be called
 * only once per binding.
 */
package com.zenvelix.relxi.ui.flavour;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.relxi.R;

public class FlavourActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() and null afterwards, which is how a second unbind() call is detected.
   */
  private FlavourActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on the refresh view.
   */
  private View refreshView;

  public FlavourActivity_ViewBinding(final FlavourActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_titleBar, "field 'mCommonTitleBar'", CommonTitleBar.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    // The refresh view is fetched untyped first because the same view serves both the field and
    // the click listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onViewClicked'");
    target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    refreshView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just passed on,
    // so a fast double tap on refresh calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvFlavourCount = Utils.findRequiredViewAsType(source, R.id.tv_flavour_count, "field 'mTvFlavourCount'", TextView.class);
    target.mChartPieRecyclerView = Utils.findRequiredViewAsType(source, R.id.chart_pie_recyclerView, "field 'mChartPieRecyclerView'", RecyclerView.class);
    target.mChartPie = Utils.findRequiredViewAsType(source, R.id.chart_pie, "field 'mChartPie'", PieChart.class);
    target.mTvAspirationDuration = Utils.findRequiredViewAsType(source, R.id.tv_aspiration_duration, "field 'mTvAspirationDuration'", TextView.class);
    target.mTvAverageTime = Utils.findRequiredViewAsType(source, R.id.tv_average_time, "field 'mTvAverageTime'", TextView.class);
    target.mChartBarRecyclerView = Utils.findRequiredViewAsType(source, R.id.chart_bar_recyclerView, "field 'mChartBarRecyclerView'", RecyclerView.class);
    target.mChartBar = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'mChartBar'", HorizontalBarChart.class);
    target.mTvRedPacketCount = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_count, "field 'mTvRedPacketCount'", TextView.class);
    target.mTvRedPacketContentOne = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_content_one, "field 'mTvRedPacketContentOne'", TextView.class);
    target.mTvRedPacketContentTwo = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_content_two, "field 'mTvRedPacketContentTwo'", TextView.class);
    target.mTvSpecialTime = Utils.findRequiredViewAsType(source, R.id.tv_special_time, "field 'mTvSpecialTime'", TextView.class);
    target.mLayoutSpecial = Utils.findRequiredViewAsType(source, R.id.layout_special, "field 'mLayoutSpecial'", LinearLayout.class);
    target.mTvSpecialContent = Utils.findRequiredViewAsType(source, R.id.tv_special_content, "field 'mTvSpecialContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FlavourActivity target = this.target;
    // Reading the target into a local and clearing the field first makes a repeated call fail here
    // instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleBar = null;
    target.mLayoutContent = null;
    target.mLayoutEmpty = null;
    target.mTvRefresh = null;
    target.mTvTitle = null;
    target.mTvFlavourCount = null;
    target.mChartPieRecyclerView = null;
    target.mChartPie = null;
    target.mTvAspirationDuration = null;
    target.mTvAverageTime = null;
    target.mChartBarRecyclerView = null;
    target.mChartBar = null;
    target.mTvRedPacketCount = null;
    target.mTvRedPacketContentOne = null;
    target.mTvRedPacketContentTwo = null;
    target.mTvSpecialTime = null;
    target.mLayoutSpecial = null;
    target.mTvSpecialContent = null;

    // Removing the listener drops the reference to the activity that the anonymous listener
    // captured and the view would otherwise keep holding.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
