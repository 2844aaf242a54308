/*
 * Binds CommonTipsDialog's content text and its two button labels, routing left and right clicks
 * to the dialog's handlers through debouncing listeners. unbind clears the fields and listeners
 * and may run only once.
 */
package com.zenvelix.social.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class CommonTipsDialog_ViewBinding implements Unbinder {
  private CommonTipsDialog target;

  private View leftView;

  private View rightView;

  public CommonTipsDialog_ViewBinding(CommonTipsDialog target, View source) {
    this.target = target;

    View view;
    // The content view gets no listener, so unlike the buttons it is not kept in a field of its
    // own.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onTvLeftClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTvRightClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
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
    CommonTipsDialog target = this.target;
    // Copying this.target into a local first lets the dialog's fields be nulled after the guard
    // field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvLeft = null;
    target.tvRight = null;

    // Detaching the listeners stops clicks from reaching the dialog after unbind.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
