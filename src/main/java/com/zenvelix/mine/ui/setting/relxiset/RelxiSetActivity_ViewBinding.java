/*
 * Binds the derail icon to RelxiSetActivity's field and sends its clicks to onViewClicked through
 * a debouncing listener. unbind clears both and may run only once.
 */
package com.zenvelix.mine.ui.setting.relxiset;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.mine.R;

public class RelxiSetActivity_ViewBinding implements Unbinder {
  private RelxiSetActivity target;

  private View derailOpenView;

  public RelxiSetActivity_ViewBinding(final RelxiSetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this view; the description text names the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.iv_derail_open, "field 'mIvDerailOpen' and method 'onViewClicked'");
    target.mIvDerailOpen = Utils.castView(view, R.id.iv_derail_open, "field 'mIvDerailOpen'", ImageView.class);
    derailOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RelxiSetActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDerailOpen = null;

    // Removing the listener stops clicks from reaching the activity after unbinding.
    derailOpenView.setOnClickListener(null);
    derailOpenView = null;
  }
}
