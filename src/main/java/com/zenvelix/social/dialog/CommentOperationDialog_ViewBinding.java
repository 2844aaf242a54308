/*
 * Wires CommentOperationDialog to its view: it fills the dialog's six view fields, two dividers
 * plus four labels, and hooks each label's click to the matching handler. The four clickable views
 * are kept in their own fields so unbind can remove the listeners and drop every reference in one
 * pass.
 */
package com.zenvelix.social.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class CommentOperationDialog_ViewBinding implements Unbinder {
  private CommentOperationDialog target;

  /**
   * One field per clickable label; the dividers need none since they get no listener.
   */
  private View replayView;

  private View deleteView;

  private View reportView;

  private View cancelView;

  public CommentOperationDialog_ViewBinding(CommentOperationDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, using the quoted text to name
    // the field and method in the message; castView likewise fails on a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_replay, "field 'tvReplay' and method 'onTvReplayClicked'");
    target.tvReplay = Utils.castView(view, R.id.tv_replay, "field 'tvReplay'", TextView.class);
    replayView = view;
    // Debouncing drops a second click posted before the first one is dispatched, so a fast double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvReplayClicked();
      }
    });
    target.ivDivider1 = Utils.findRequiredViewAsType(source, R.id.iv_divider1, "field 'ivDivider1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onTvDeleteClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvDeleteClicked();
      }
    });
    target.ivDivider2 = Utils.findRequiredViewAsType(source, R.id.iv_divider2, "field 'ivDivider2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onTvReportClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvReportClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentOperationDialog target = this.target;
    // Because target is cleared before anything else, a repeated unbind fails here instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReplay = null;
    target.ivDivider1 = null;
    target.tvDelete = null;
    target.ivDivider2 = null;
    target.tvReport = null;
    target.tvCancel = null;

    // Listeners are removed so the views no longer call into the dialog after unbind.
    replayView.setOnClickListener(null);
    replayView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
