/*
 * Binds six view fields of LogoffSecondActivity from the layout and wires the confirm and
 * countdown views to their click methods through debounced listeners. The constructor must run
 * before the activity touches those fields. unbind reverses it: it clears every field on the
 * activity, detaches both listeners and drops its own references, which is why the activity
 * null-checks mTvTimeCount in its timer callbacks.
 */
package com.zenvelix.mine.ui.logoff.second;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kenny.separatededittext.SeparatedEditText;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.mine.R;

public class LogoffSecondActivity_ViewBinding implements Unbinder {

  private LogoffSecondActivity target;

  private View logoffConfirmView;

  private View timeCountView;

  public LogoffSecondActivity_ViewBinding(final LogoffSecondActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view is
    // of another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mEditUnderline = Utils.findRequiredViewAsType(source, R.id.edit_underline, "field 'mEditUnderline'", SeparatedEditText.class);
    // Each clickable view is found once, cast into its field, and also kept here so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_logoff_confirm, "field 'mTvLogoffConfirm' and method 'onMTvLogoffConfirmClicked'");
    target.mTvLogoffConfirm = Utils.castView(view, R.id.tv_logoff_confirm, "field 'mTvLogoffConfirm'", TextView.class);
    logoffConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvLogoffConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_count, "field 'mTvTimeCount' and method 'onMTvTimeCountClicked'");
    target.mTvTimeCount = Utils.castView(view, R.id.tv_time_count, "field 'mTvTimeCount'", TextView.class);
    timeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvTimeCountClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the activity's fields can still be cleared after this.target is set
    // to null; a second unbind throws.
    LogoffSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvTitle = null;
    target.mTvSubtitle = null;
    target.mEditUnderline = null;
    target.mTvLogoffConfirm = null;
    target.mTvTimeCount = null;

    // Removing the listeners cuts the path from the views back to the activity through the
    // anonymous listener classes.
    logoffConfirmView.setOnClickListener(null);
    logoffConfirmView = null;
    timeCountView.setOnClickListener(null);
    timeCountView = null;
  }
}
