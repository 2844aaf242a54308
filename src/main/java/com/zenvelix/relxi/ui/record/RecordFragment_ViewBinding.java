/*
 * Binds the record screen's views to RecordFragment fields and wires one click handler, then
 * undoes both. The constructor looks up each view by ID under the given root and stores it in the
 * matching fragment field, failing if any is missing or of the wrong type. The tv_refresh view
 * gets a debounced listener that calls RecordFragment.onViewClicked(). unbind() must come after
 * construction and only once: it nulls the same fields, detaches the refresh listener and marks
 * the binding as cleared.
 */
package com.zenvelix.relxi.ui.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.zenvelix.relxi.R;

public class RecordFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private RecordFragment target;

  /**
   * Kept only so unbind() can remove the click listener attached to tv_refresh.
   */
  private View viewRefresh;

  /**
   * source must be the inflated root that contains every ID below; the fragment's fields are
   * assigned directly from this class, so they cannot be private.
   */
  public RecordFragment_ViewBinding(final RecordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the ID is absent or
    // the view is not of the given class, so a layout change that drops or retypes any of these
    // views fails here rather than later at first use.
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvComparedCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_compared_count_title, "field 'mTvComparedCountTitle'", TextView.class);
    target.mIvComparedCountResult = Utils.findRequiredViewAsType(source, R.id.iv_compared_count_result, "field 'mIvComparedCountResult'", ImageView.class);
    target.mTvComparedCountResult = Utils.findRequiredViewAsType(source, R.id.tv_compared_count_result, "field 'mTvComparedCountResult'", TextView.class);
    target.mTvComparedCountNumber = Utils.findRequiredViewAsType(source, R.id.tv_compared_count_number, "field 'mTvComparedCountNumber'", TextView.class);
    // The RecyclerView and the two chart views are bound like the text views; only the reference
    // is stored, and no adapter or data is set here.
    target.mChartRecyclerView = Utils.findRequiredViewAsType(source, R.id.chart_recyclerView, "field 'mChartRecyclerView'", RecyclerView.class);
    target.mChartPie = Utils.findRequiredViewAsType(source, R.id.chart_circle, "field 'mChartPie'", PieChart.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    target.mTvComparedDurationTitle = Utils.findRequiredViewAsType(source, R.id.tv_compared_duration_title, "field 'mTvComparedDurationTitle'", TextView.class);
    target.mIvComparedDurationResult = Utils.findRequiredViewAsType(source, R.id.iv_compared_duration_result, "field 'mIvComparedDurationResult'", ImageView.class);
    target.mTvComparedDurationResult = Utils.findRequiredViewAsType(source, R.id.tv_compared_duration_result, "field 'mTvComparedDurationResult'", TextView.class);
    target.mTvComparedDurationNumber = Utils.findRequiredViewAsType(source, R.id.tv_compared_duration_number, "field 'mTvComparedDurationNumber'", TextView.class);
    target.mChartLine = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'mChartLine'", LineChart.class);
    target.mTvAverageAspirationCount = Utils.findRequiredViewAsType(source, R.id.tv_average_aspiration_count, "field 'mTvAverageAspirationCount'", TextView.class);
    target.mTvAverageAspirationDuration = Utils.findRequiredViewAsType(source, R.id.tv_average_aspiration_duration, "field 'mTvAverageAspirationDuration'", TextView.class);
    target.mTvAverageAspirationTime = Utils.findRequiredViewAsType(source, R.id.tv_average_aspiration_time, "field 'mTvAverageAspirationTime'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mTvComparedIntegralTitle = Utils.findRequiredViewAsType(source, R.id.tv_compared_integral_title, "field 'mTvComparedIntegralTitle'", TextView.class);
    target.mIvComparedIntegralResult = Utils.findRequiredViewAsType(source, R.id.iv_compared_integral_result, "field 'mIvComparedIntegralResult'", ImageView.class);
    target.mTvComparedIntegralResult = Utils.findRequiredViewAsType(source, R.id.tv_compared_integral_result, "field 'mTvComparedIntegralResult'", TextView.class);
    target.mTvComparedIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_compared_integral_number, "field 'mTvComparedIntegralNumber'", TextView.class);
    target.mTvMood = Utils.findRequiredViewAsType(source, R.id.tv_mood, "field 'mTvMood'", TextView.class);
    target.mTvComparedMoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_compared_mood_title, "field 'mTvComparedMoodTitle'", TextView.class);
    target.mIvComparedMoodResult = Utils.findRequiredViewAsType(source, R.id.iv_compared_mood_result, "field 'mIvComparedMoodResult'", ImageView.class);
    target.mTvComparedMoodResult = Utils.findRequiredViewAsType(source, R.id.tv_compared_mood_result, "field 'mTvComparedMoodResult'", TextView.class);
    target.mTvComparedMoodNumber = Utils.findRequiredViewAsType(source, R.id.tv_compared_mood_number, "field 'mTvComparedMoodNumber'", TextView.class);
    // These container layouts are stored in fields too; nothing in this binding shows or hides
    // them.
    target.mLayoutSpecial = Utils.findRequiredViewAsType(source, R.id.layout_special, "field 'mLayoutSpecial'", ConstraintLayout.class);
    target.mTvSpecialTime = Utils.findRequiredViewAsType(source, R.id.tv_special_time, "field 'mTvSpecialTime'", TextView.class);
    target.mTvSpecialContent = Utils.findRequiredViewAsType(source, R.id.tv_special_content, "field 'mTvSpecialContent'", TextView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", ConstraintLayout.class);
    target.mLayoutDuration = Utils.findRequiredViewAsType(source, R.id.layout_duration, "field 'mLayoutDuration'", LinearLayout.class);
    target.mLayoutDurationCompare = Utils.findRequiredViewAsType(source, R.id.layout_duration_compare, "field 'mLayoutDurationCompare'", LinearLayout.class);
    // tv_refresh is not stored in the fragment: it is only looked up, required to exist, and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    viewRefresh = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked() once; the listener captures the final target parameter, not
    // this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Reverses what the constructor did.
   */
  @Override
  public void unbind() {
    RecordFragment target = this.target;
    // This guard makes a second unbind() fail loudly instead of nulling fields of a fragment that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes so the binding stops referencing the fragment; the local
    // copy is used for the writes below.
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view hierarchy without holding
    // views; any code that touches these fields after unbind() sees null.
    target.mTvSubtitle = null;
    target.mTvDate = null;
    target.mTvCount = null;
    target.mTvComparedCountTitle = null;
    target.mIvComparedCountResult = null;
    target.mTvComparedCountResult = null;
    target.mTvComparedCountNumber = null;
    target.mChartRecyclerView = null;
    target.mChartPie = null;
    target.mTvDuration = null;
    target.mTvComparedDurationTitle = null;
    target.mIvComparedDurationResult = null;
    target.mTvComparedDurationResult = null;
    target.mTvComparedDurationNumber = null;
    target.mChartLine = null;
    target.mTvAverageAspirationCount = null;
    target.mTvAverageAspirationDuration = null;
    target.mTvAverageAspirationTime = null;
    target.mTvIntegral = null;
    target.mTvComparedIntegralTitle = null;
    target.mIvComparedIntegralResult = null;
    target.mTvComparedIntegralResult = null;
    target.mTvComparedIntegralNumber = null;
    target.mTvMood = null;
    target.mTvComparedMoodTitle = null;
    target.mIvComparedMoodResult = null;
    target.mTvComparedMoodResult = null;
    target.mTvComparedMoodNumber = null;
    target.mLayoutSpecial = null;
    target.mTvSpecialTime = null;
    target.mTvSpecialContent = null;
    target.mLayoutEmpty = null;
    target.mLayoutContent = null;
    target.mLayoutDuration = null;
    target.mLayoutDurationCompare = null;

    // Detaching matters because the anonymous listener holds the fragment through its captured
    // target, so leaving it in place would keep the fragment reachable from the view.
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
