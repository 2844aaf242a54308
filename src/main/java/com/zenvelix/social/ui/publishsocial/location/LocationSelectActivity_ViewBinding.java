/*
 * Connects LocationSelectActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields, and routes clicks on the city name, city icon and cancel
 * views to the matching activity handlers. unbind reverses this exactly once, clearing the fields
 * and click listeners. The three clickable views are kept here so that their listeners can still
 * be removed after the activity fields are cleared.
 */
package com.zenvelix.social.ui.publishsocial.location;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.social.R;

public class LocationSelectActivity_ViewBinding implements Unbinder {
  private LocationSelectActivity target;

  private View viewTvCancel;

  private View viewTvCityName;

  private View viewIvCityName;

  /**
   * A missing or wrongly typed view makes the lookup throw, naming the field or method given in
   * the description string.
   */
  public LocationSelectActivity_ViewBinding(final LocationSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitleBarTitle'", CommonTitleBar.class);
    target.mLayoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'mLayoutParent'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'mTvCityName' and method 'onTvCityNameClicked'");
    target.mTvCityName = Utils.castView(view, R.id.tv_city_name, "field 'mTvCityName'", TextView.class);
    viewTvCityName = view;
    // The debouncing listener drops extra clicks that come in before the first has been handled;
    // the activity handlers add their own throttle on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCityNameClicked();
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onTvCancelClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancelClicked();
      }
    });
    // The city icon only has a click handler, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.iv_city_name, "method 'onIvCityNameClicked'");
    viewIvCityName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCityNameClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LocationSelectActivity target = this.target;
    // A second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarTitle = null;
    target.mLayoutParent = null;
    target.mRecyclerView = null;
    target.mTvCityName = null;
    target.mEtSearch = null;
    target.mTvCancel = null;

    // Listeners are removed through the views saved here, since the activity fields were nulled
    // above.
    viewTvCityName.setOnClickListener(null);
    viewTvCityName = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewIvCityName.setOnClickListener(null);
    viewIvCityName = null;
  }
}
