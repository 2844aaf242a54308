/*
 * Binds CityPickerActivity's five view fields from the given source view and attaches a debounced
 * click handler to the location row. The required lookups throw if an id is missing or the view
 * has the wrong type. unbind may be called only once: it nulls the activity's fields and removes
 * the location row's listener.
 */
package com.zenvelix.social.ui.publishsocial.citypicker;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;
import com.zenvelix.social.widget.CityPickerSideIndexBar;

public class CityPickerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Its null value is how a repeated unbind call is detected.
   */
  private CityPickerActivity target;

  /**
   * Kept separately so unbind can detach the click listener after the activity's field is nulled.
   */
  private View layoutLocationView;

  public CityPickerActivity_ViewBinding(CityPickerActivity target, View source) {
    this.target = target;

    View view;
    target.mTvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'mTvLocationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_location, "field 'mLayoutLocation' and method 'onLayoutLocationClicked'");
    target.mLayoutLocation = Utils.castView(view, R.id.layout_location, "field 'mLayoutLocation'", LinearLayout.class);
    layoutLocationView = view;
    // The debounced listener drops repeat clicks, so a double tap does not post two location
    // events or call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutLocationClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvOverlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'mTvOverlay'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.side_index_bar, "field 'mIndexBar'", CityPickerSideIndexBar.class);
  }

  @Override
  public void unbind() {
    CityPickerActivity target = this.target;
    // A repeated call fails here instead of calling into a location view reference that is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLocationName = null;
    target.mLayoutLocation = null;
    target.mRecyclerView = null;
    target.mTvOverlay = null;
    target.mIndexBar = null;

    // The listener is removed while the view is still reachable, and only then is the reference
    // dropped.
    layoutLocationView.setOnClickListener(null);
    layoutLocationView = null;
  }
}
