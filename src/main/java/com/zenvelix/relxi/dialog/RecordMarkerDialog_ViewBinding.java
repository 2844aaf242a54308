/*
 * Binds RecordMarkerDialog's date and duration text views from the source view and clears them on
 * unbind; no click handlers are attached.
 */
package com.zenvelix.relxi.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelix.relxi.R;

public class RecordMarkerDialog_ViewBinding implements Unbinder {
  private RecordMarkerDialog target;

  public RecordMarkerDialog_ViewBinding(RecordMarkerDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when either id is missing or is not a
    // TextView.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordMarkerDialog target = this.target;
    if (target == null) {
      // A second unbind fails here because the first one nulled target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvDate = null;
    target.mTvDuration = null;
  }
}
