/*
 * Copies the title bar and the fl_content container from the inflated layout into
 * RecordMonthlyActivity's fields, failing at construction if either ID is missing or has another
 * type; unbind() nulls both fields and may run only once.
 */
package com.zenvelix.relxi.ui.record;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.relxi.R;

public class RecordMonthlyActivity_ViewBinding implements Unbinder {
  private RecordMonthlyActivity target;

  public RecordMonthlyActivity_ViewBinding(RecordMonthlyActivity target, View source) {
    this.target = target;

    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_titleBar, "field 'mCommonTitleBar'", CommonTitleBar.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RecordMonthlyActivity target = this.target;
    // A second unbind() throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleBar = null;
    target.mFlContent = null;
  }
}
