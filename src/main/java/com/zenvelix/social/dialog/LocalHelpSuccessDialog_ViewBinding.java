/*
 * Binds LocalHelpSuccessDialog's title, list, body and two button views into its fields. Left and
 * right clicks go through debouncing listeners to the dialog's handlers. All five views are
 * required, so the layout must contain them even though the dialog hides the list. unbind runs
 * once and drops every reference.
 */
package com.zenvelix.social.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class LocalHelpSuccessDialog_ViewBinding implements Unbinder {
  private LocalHelpSuccessDialog target;

  /**
   * Only the two clickable views are kept, since only they carry listeners to remove.
   */
  private View leftView;

  private View rightView;

  public LocalHelpSuccessDialog_ViewBinding(LocalHelpSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // findRequiredViewAsType fails if the id is absent or the view is not a RecyclerView, naming
    // the field from the quoted text.
    target.mRecyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'mRecyclerContent'", RecyclerView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onTvLeftClicked'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onTvRightClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvRightClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is cleared before the fields are nulled, a repeated call fails at the guard.
    LocalHelpSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerContent = null;
    target.mTvContent = null;
    target.mTvLeft = null;
    target.mTvRight = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
