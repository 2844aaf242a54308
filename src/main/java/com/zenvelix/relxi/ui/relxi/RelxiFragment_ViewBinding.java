/*
 * Connects the views of a RelxiFragment layout to the fragment's fields and click handlers, and
 * later releases them. The constructor looks up each view in the inflated source by id, casts it
 * to the field's type and installs debounced click listeners that forward to ten fragment methods.
 * Views that get a listener are also kept in private fields here, because unbind needs them to
 * detach the listeners after the fragment's own fields have been cleared. unbind may run only once
 * per binding.
 */
package com.zenvelix.relxi.ui.relxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.relxi.R;
import com.zenvelix.relxi.widget.SmokeGifView;
import com.zenvelix.relxi.widget.WrapContentHeightViewPager;

public class RelxiFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and uses that null as its already-unbound
   * marker.
   */
  private RelxiFragment target;

  /**
   * Each view* field holds one clickable view so unbind can remove its listener; by then the
   * fragment's matching field is already null, so these are the only handles left.
   */
  private View viewSearchSignal;

  private View viewSwitch;

  private View viewBluetoothConnect;

  private View viewDay;

  private View viewWeek;

  private View viewMonth;

  private View viewAll;

  private View viewUnderstandRelx2;

  private View viewBluetoothRemove;

  private View viewSkinGo;

  /**
   * source is the root view to search and must contain every id below, since each required lookup
   * throws IllegalStateException, naming the quoted field in its message, when an id is missing.
   */
  public RelxiFragment_ViewBinding(final RelxiFragment target, View source) {
    this.target = target;

    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    // Reused for each view that needs both a field and a click listener: it is fetched untyped
    // once, cast for the field, stored for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search_signal, "field 'mTvSearchSignal' and method 'onMTvSearchSignalClicked'");
    // castView throws IllegalStateException if the found view is not a TextView, with the field
    // description in the message.
    target.mTvSearchSignal = Utils.castView(view, R.id.tv_search_signal, "field 'mTvSearchSignal'", TextView.class);
    viewSearchSignal = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap calls the fragment handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvSearchSignalClicked();
      }
    });
    target.mIvSearchTag = Utils.findRequiredViewAsType(source, R.id.iv_search_tag, "field 'mIvSearchTag'", ImageView.class);
    target.mTvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'mTvSearchTitle'", TextView.class);
    target.mLlytSearchTitleRemark2 = Utils.findRequiredViewAsType(source, R.id.llyt_search_title_remark2, "field 'mLlytSearchTitleRemark2'", LinearLayout.class);
    target.mRecycleSearchBluetooth = Utils.findRequiredViewAsType(source, R.id.recycle_search_bluetooth_list, "field 'mRecycleSearchBluetooth'", RecyclerView.class);
    target.mLlytSearchBluetoothListLayout = Utils.findRequiredViewAsType(source, R.id.llyt_search_bluetooth_list_layout, "field 'mLlytSearchBluetoothListLayout'", LinearLayout.class);
    target.mClLayoutSearch = Utils.findRequiredViewAsType(source, R.id.cl_layout_search, "field 'mClLayoutSearch'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onMIvSwitchClicked'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvSwitchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bluetooth_connect, "field 'mIvBluetoothConnect' and method 'onMIvBluetoothConnectClicked'");
    target.mIvBluetoothConnect = Utils.castView(view, R.id.iv_bluetooth_connect, "field 'mIvBluetoothConnect'", ImageView.class);
    viewBluetoothConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvBluetoothConnectClicked();
      }
    });
    target.mIvElectric = Utils.findRequiredViewAsType(source, R.id.iv_electric, "field 'mIvElectric'", ImageView.class);
    target.mTvBluetoothConnect = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_connect, "field 'mTvBluetoothConnect'", TextView.class);
    target.mIvCircleAnimition = Utils.findRequiredViewAsType(source, R.id.iv_circle_animition, "field 'mIvCircleAnimition'", ImageView.class);
    target.mTvSmokeTitle = Utils.findRequiredViewAsType(source, R.id.tv_smoke_title, "field 'mTvSmokeTitle'", TextView.class);
    target.mTvSmokeNumber = Utils.findRequiredViewAsType(source, R.id.tv_smoke_number, "field 'mTvSmokeNumber'", TextView.class);
    target.mLlytCircleLayout = Utils.findRequiredViewAsType(source, R.id.llyt_circle_layout, "field 'mLlytCircleLayout'", RelativeLayout.class);
    target.mRlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'mRlLayout'", RelativeLayout.class);
    target.mTvPermanentReminder = Utils.findRequiredViewAsType(source, R.id.tv_permanent_reminder, "field 'mTvPermanentReminder'", TextView.class);
    target.mLlytPermanentReminder = Utils.findRequiredViewAsType(source, R.id.llyt_permanent_reminder, "field 'mLlytPermanentReminder'", LinearLayout.class);
    // Each of the four period buttons (day, week, month, all) is wired to its own fragment method
    // rather than to one shared handler.
    view = Utils.findRequiredView(source, R.id.rb_day, "field 'mRbDay' and method 'onMRbDayClicked'");
    target.mRbDay = Utils.castView(view, R.id.rb_day, "field 'mRbDay'", RadioButton.class);
    viewDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMRbDayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_week, "field 'mRbWeek' and method 'onMRbWeekClicked'");
    target.mRbWeek = Utils.castView(view, R.id.rb_week, "field 'mRbWeek'", RadioButton.class);
    viewWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMRbWeekClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_month, "field 'mRbMonth' and method 'onMRbMonthClicked'");
    target.mRbMonth = Utils.castView(view, R.id.rb_month, "field 'mRbMonth'", RadioButton.class);
    viewMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMRbMonthClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'mRbAll' and method 'onMRbAllClicked'");
    target.mRbAll = Utils.castView(view, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMRbAllClicked();
      }
    });
    // mRgGroup is bound as a ConstraintLayout, so the view with id rg_group must be that type or
    // the typed lookup throws.
    target.mRgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRgGroup'", ConstraintLayout.class);
    // Typed as the custom WrapContentHeightViewPager; a plain ViewPager under vp_chart would fail
    // the cast.
    target.mVpChart = Utils.findRequiredViewAsType(source, R.id.vp_chart, "field 'mVpChart'", WrapContentHeightViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_understand_relx2, "field 'mTvUnderstandRelx2' and method 'onMTvUnderstandRelx2Clicked'");
    target.mTvUnderstandRelx2 = Utils.castView(view, R.id.tv_understand_relx2, "field 'mTvUnderstandRelx2'", TextView.class);
    viewUnderstandRelx2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvUnderstandRelx2Clicked();
      }
    });
    target.mTvBluetoothName = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_name, "field 'mTvBluetoothName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bluetooth_remove, "field 'mTvBluetoothRemove' and method 'onMTvBluetoothRemoveClicked'");
    target.mTvBluetoothRemove = Utils.castView(view, R.id.tv_bluetooth_remove, "field 'mTvBluetoothRemove'", TextView.class);
    viewBluetoothRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvBluetoothRemoveClicked();
      }
    });
    target.mLlytBluetoothLayout = Utils.findRequiredViewAsType(source, R.id.llyt_bluetooth_layout, "field 'mLlytBluetoothLayout'", LinearLayout.class);
    // Field name and id differ here: mRlLayoutConnect is looked up by rl_content.
    target.mRlLayoutConnect = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlLayoutConnect'", RelativeLayout.class);
    target.mSlLayout = Utils.findRequiredViewAsType(source, R.id.sl_layout, "field 'mSlLayout'", NestedScrollView.class);
    target.mGroupSearch = Utils.findRequiredViewAsType(source, R.id.group_search, "field 'mGroupSearch'", Group.class);
    target.mTvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'mTvTips1'", TextView.class);
    // The quoted descriptions only feed error messages, so they stay accurate only if they are
    // kept in step with the fragment's field and method names by hand.
    view = Utils.findRequiredView(source, R.id.tv_skin_go, "field 'tvSkinGo' and method 'onSkinGoClicked'");
    target.tvSkinGo = Utils.castView(view, R.id.tv_skin_go, "field 'tvSkinGo'", TextView.class);
    viewSkinGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkinGoClicked();
      }
    });
    target.smokeGifView = Utils.findRequiredViewAsType(source, R.id.sf_smoke, "field 'smokeGifView'", SmokeGifView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_relxi_head, "field 'rlHead'", RelativeLayout.class);
    // viewIndicator uses the untyped lookup, so any View subclass under that id is accepted.
    target.viewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'viewIndicator'");
    target.linSearchTile = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linSearchTile'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the instance field be nulled at once, so a second unbind
    // call hits the guard below.
    RelxiFragment target = this.target;
    // A repeated unbind throws here instead of failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from holding views of a destroyed layout;
    // fragment code that runs after unbind must expect all of these to be null.
    target.mIvBg = null;
    target.mTvSearchSignal = null;
    target.mIvSearchTag = null;
    target.mTvSearchTitle = null;
    target.mLlytSearchTitleRemark2 = null;
    target.mRecycleSearchBluetooth = null;
    target.mLlytSearchBluetoothListLayout = null;
    target.mClLayoutSearch = null;
    target.mIvSwitch = null;
    target.mIvBluetoothConnect = null;
    target.mIvElectric = null;
    target.mTvBluetoothConnect = null;
    target.mIvCircleAnimition = null;
    target.mTvSmokeTitle = null;
    target.mTvSmokeNumber = null;
    target.mLlytCircleLayout = null;
    target.mRlLayout = null;
    target.mTvPermanentReminder = null;
    target.mLlytPermanentReminder = null;
    target.mRbDay = null;
    target.mRbWeek = null;
    target.mRbMonth = null;
    target.mRbAll = null;
    target.mRgGroup = null;
    target.mVpChart = null;
    target.mTvUnderstandRelx2 = null;
    target.mTvBluetoothName = null;
    target.mTvBluetoothRemove = null;
    target.mLlytBluetoothLayout = null;
    target.mRlLayoutConnect = null;
    target.mSlLayout = null;
    target.mGroupSearch = null;
    target.mTvTips1 = null;
    target.tvSkinGo = null;
    target.smokeGifView = null;
    target.rlHead = null;
    target.viewIndicator = null;
    target.linSearchTile = null;

    // Removing each listener breaks the path from the view through the anonymous listener back to
    // target; the binding's own reference is then dropped.
    viewSearchSignal.setOnClickListener(null);
    viewSearchSignal = null;
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewBluetoothConnect.setOnClickListener(null);
    viewBluetoothConnect = null;
    viewDay.setOnClickListener(null);
    viewDay = null;
    viewWeek.setOnClickListener(null);
    viewWeek = null;
    viewMonth.setOnClickListener(null);
    viewMonth = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewUnderstandRelx2.setOnClickListener(null);
    viewUnderstandRelx2 = null;
    viewBluetoothRemove.setOnClickListener(null);
    viewBluetoothRemove = null;
    viewSkinGo.setOnClickListener(null);
    viewSkinGo = null;
  }
}
