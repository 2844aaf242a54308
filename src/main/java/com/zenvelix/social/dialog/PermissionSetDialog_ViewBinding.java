/*
 * Assigns PermissionSetDialog's five view fields from the inflated layout and hooks the left and
 * right buttons to its click methods with debounced listeners. unbind nulls the fields and
 * detaches those listeners.
 */
package com.zenvelix.social.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class PermissionSetDialog_ViewBinding implements Unbinder {
  private PermissionSetDialog target;

  private View viewTvLeft;

  private View viewTvRight;

  public PermissionSetDialog_ViewBinding(PermissionSetDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'mRecyclerContent'", RecyclerView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // A view that is both a field and a click target is found once and then cast to TextView. If
    // the view has another type, castView throws with the field named in its message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onTvLeftClicked'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onTvRightClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvRightClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionSetDialog target = this.target;
    // A second unbind throws. After the first call the dialog's view fields are null, so any later
    // use of them from the dialog fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerContent = null;
    target.mTvContent = null;
    target.mTvLeft = null;
    target.mTvRight = null;

    // Only the two click views carry listeners; the title, list and content views need no
    // detaching.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
